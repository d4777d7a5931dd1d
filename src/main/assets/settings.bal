{"views": [
{"name": "panelbackgroundoverlay", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": 2000, "height": 2000, "color": "#FFE8EAED"},
{"name": "panelmain", "type": "Panel", "parent": "", "left": 10, "top": 10, "width": 300, "height": 460, "color": "#FFFFFFFF"},
{"name": "panelmainheader", "type": "Panel", "parent": "panelmain", "left": 0, "top": 0, "width": 300, "height": 30, "color": "#FFFFFFFF"},
{"name": "labelappname", "type": "Label", "parent": "panelmainheader", "left": 0, "top": 0, "width": 300, "height": 30, "textSize": 20, "textColor": "#FF000000", "gravity": 17},
{"name": "scrollviewsettings", "type": "ScrollView", "parent": "panelmain", "left": 0, "top": 30, "width": 300, "height": 300},
{"name": "panelmainfooter", "type": "Panel", "parent": "panelmain", "left": 0, "top": 360, "width": 300, "height": 100, "color": "#FFFFFFFF"},
{"name": "btnrate", "type": "Button", "parent": "panelmainfooter", "left": 24, "top": 0, "width": 112, "height": 42},
{"name": "btnlikethisapp", "type": "Button", "parent": "panelmainfooter", "left": 164, "top": 0, "width": 112, "height": 42},
{"name": "labelversion", "type": "Label", "parent": "panelmainfooter", "left": 0, "top": 50, "width": 300, "height": 14, "textSize": 12, "textColor": "#FF888888", "gravity": 17},
{"name": "labelcopyright", "type": "Label", "parent": "panelmainfooter", "left": 0, "top": 70, "width": 300, "height": 14, "textSize": 12, "textColor": "#FF888888", "gravity": 17},
{"name": "btnclosesettings", "type": "Button", "parent": "", "left": 0, "top": 0, "width": 48, "height": 48},
{"name": "panelmainoverlay", "type": "Panel", "parent": "", "left": 10, "top": 10, "width": 300, "height": 460, "color": "#E6FFFFFF", "visible": false}
]}
