{"views": [
{"name": "labelslidertitle", "type": "Label", "parent": "", "left": 16, "top": 8, "width": 200, "height": 24, "textSize": 16, "textColor": "#FF000000"},
{"name": "btnreset", "type": "Button", "parent": "", "left": 244, "top": 4, "width": 48, "height": 48},
{"name": "seekbarslider", "type": "SeekBar", "parent": "", "left": 12, "top": 40, "width": 276, "height": 32}
]}
