{"views": [
{"name": "panelbackground", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": 300, "height": 56},
{"name": "labeltitle", "type": "Label", "parent": "", "left": 16, "top": 16, "width": 252, "height": 24, "textSize": 16, "textColor": "#FF000000"},
{"name": "gbcolorswatch0", "type": "gbcolorswatch", "parent": "", "left": 240, "top": 4, "width": 48, "height": 48, "props": {"ColorHex": "#000000", "Selected": false}},
{"name": "panelcolors", "type": "Panel", "parent": "", "left": 24, "top": 52, "width": 252, "height": 96, "visible": false},
{"name": "gbcolorswatch1", "type": "gbcolorswatch", "parent": "panelcolors", "left": 196, "top": 0, "width": 48, "height": 48, "props": {"ColorHex": "#000000", "Selected": false}},
{"name": "gbcolorswatch2", "type": "gbcolorswatch", "parent": "panelcolors", "left": 133, "top": 0, "width": 48, "height": 48, "props": {"ColorHex": "#FFFFFF", "Selected": false}},
{"name": "gbcolorswatch3", "type": "gbcolorswatch", "parent": "panelcolors", "left": 70, "top": 0, "width": 48, "height": 48, "props": {"ColorHex": "#732982", "Selected": false}},
{"name": "gbcolorswatch4", "type": "gbcolorswatch", "parent": "panelcolors", "left": 8, "top": 0, "width": 48, "height": 48, "props": {"ColorHex": "#24408E", "Selected": false}},
{"name": "gbcolorswatch5", "type": "gbcolorswatch", "parent": "panelcolors", "left": 196, "top": 48, "width": 48, "height": 48, "props": {"ColorHex": "#008026", "Selected": false}},
{"name": "gbcolorswatch6", "type": "gbcolorswatch", "parent": "panelcolors", "left": 133, "top": 48, "width": 48, "height": 48, "props": {"ColorHex": "#FFED00", "Selected": false}},
{"name": "gbcolorswatch7", "type": "gbcolorswatch", "parent": "panelcolors", "left": 70, "top": 48, "width": 48, "height": 48, "props": {"ColorHex": "#FF8C00", "Selected": false}},
{"name": "gbcolorswatch8", "type": "gbcolorswatch", "parent": "panelcolors", "left": 8, "top": 48, "width": 48, "height": 48, "props": {"ColorHex": "#E40303", "Selected": false}}
]}
