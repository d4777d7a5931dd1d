{"views": [
{"name": "panelcontent", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": 300, "height": 900},
{"name": "labelquicksettingstile", "type": "Label", "parent": "panelcontent", "left": 16, "top": 8, "width": 268, "height": 24, "textSize": 14, "textColor": "#FF1A73E8"},
{"name": "gbswitchaltlaunch", "type": "gbswitch", "parent": "panelcontent", "left": 0, "top": 32, "width": 300, "height": 56, "props": {"Text": "", "Checked": false}},
{"name": "labelfloatingcontrol", "type": "Label", "parent": "panelcontent", "left": 16, "top": 96, "width": 268, "height": 24, "textSize": 14, "textColor": "#FF1A73E8"},
{"name": "gbswitchshowfloating", "type": "gbswitch", "parent": "panelcontent", "left": 0, "top": 128, "width": 300, "height": 56, "props": {"Text": "", "Checked": false}},
{"name": "gbswitchlongpresstodrag", "type": "gbswitch", "parent": "panelcontent", "left": 0, "top": 184, "width": 300, "height": 56, "visible": false, "props": {"Text": "", "Checked": false}},
{"name": "gbradiobuttonslongpressaction", "type": "gbradiobuttons", "parent": "panelcontent", "left": 0, "top": 184, "width": 300, "height": 150, "props": {"Text": ""}},
{"name": "gbswitchsnaptoedges", "type": "gbswitch", "parent": "panelcontent", "left": 0, "top": 334, "width": 300, "height": 56, "props": {"Text": "", "Checked": false}},
{"name": "gbcolorchoicebackground", "type": "gbcolorchoice", "parent": "panelcontent", "left": 0, "top": 394, "width": 300, "height": 56, "props": {"Text": "", "ColorHex": "#000000"}},
{"name": "gbcolorchoiceicon", "type": "gbcolorchoice", "parent": "panelcontent", "left": 0, "top": 450, "width": 300, "height": 56, "props": {"Text": "", "ColorHex": "#FFFFFF"}},
{"name": "gbslideropacity", "type": "gbslider", "parent": "panelcontent", "left": 0, "top": 506, "width": 300, "height": 90, "props": {"Text": "", "ResetText": "", "Value": 50, "SeekBarVisible": true}},
{"name": "gbslidersize", "type": "gbslider", "parent": "panelcontent", "left": 0, "top": 596, "width": 300, "height": 90, "props": {"Text": "", "ResetText": "", "Value": 50, "SeekBarVisible": true}},
{"name": "gbsliderposition", "type": "gbslider", "parent": "panelcontent", "left": 0, "top": 686, "width": 300, "height": 60, "props": {"Text": "", "ResetText": "", "Value": 50, "SeekBarVisible": false}}
]}
