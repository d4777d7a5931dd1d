{"views": [
{"name": "panelbackground", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": 300, "height": 56},
{"name": "labelswitchtitle", "type": "Label", "parent": "", "left": 16, "top": 21, "width": 200, "height": 24, "textSize": 16, "textColor": "#FF000000"},
{"name": "switchcontrol", "type": "Switch", "parent": "", "left": 224, "top": 8, "width": 56, "height": 40}
]}
