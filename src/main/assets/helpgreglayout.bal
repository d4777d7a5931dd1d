{"views": [
{"name": "labelst", "type": "Label", "parent": "", "left": 16, "top": 100, "width": 268, "height": 48, "textSize": 18, "textColor": "#FF000000", "gravity": 17},
{"name": "btnt1", "type": "Button", "parent": "", "left": 102, "top": 160, "width": 96, "height": 48},
{"name": "btnt3", "type": "Button", "parent": "", "left": 102, "top": 220, "width": 96, "height": 48},
{"name": "btnt5", "type": "Button", "parent": "", "left": 102, "top": 280, "width": 96, "height": 48},
{"name": "btntc", "type": "Button", "parent": "", "left": 102, "top": 340, "width": 96, "height": 48, "text": "Coffee"}
]}
