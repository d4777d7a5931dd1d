{"views": [
{"name": "labeltitle", "type": "Label", "parent": "", "left": 16, "top": 8, "width": 252, "height": 24, "textSize": 16, "textColor": "#FF000000"},
{"name": "panelbackground0", "type": "Panel", "parent": "", "left": 0, "top": 32, "width": 300, "height": 40},
{"name": "panelbackground1", "type": "Panel", "parent": "", "left": 0, "top": 72, "width": 300, "height": 40},
{"name": "panelbackground2", "type": "Panel", "parent": "", "left": 0, "top": 112, "width": 300, "height": 40},
{"name": "radiobutton0", "type": "RadioButton", "parent": "", "left": 24, "top": 32, "width": 252, "height": 40, "textSize": 15},
{"name": "radiobutton1", "type": "RadioButton", "parent": "", "left": 24, "top": 72, "width": 252, "height": 40, "textSize": 15},
{"name": "radiobutton2", "type": "RadioButton", "parent": "", "left": 24, "top": 112, "width": 252, "height": 40, "textSize": 15}
]}
