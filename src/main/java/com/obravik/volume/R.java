package com.obravik.volume;

public final class R {
    public final static class xml {
        public final static int automotive_app_desc = 0x7F050000;
        public final static int locales_config = 0x7F050001;
        public final static int shortcuts = 0x7F050002;
    }
    public final static class style {
        public final static int LightTheme = 0x7F040000;
        public final static int TransparentTheme = 0x7F040001;
    }
    public final static class string {
        public final static int BackgroundColor = 0x7F030000;
        public final static int Black = 0x7F030001;
        public final static int Blue = 0x7F030002;
        public final static int ButtonCancel = 0x7F030003;
        public final static int ButtonClose = 0x7F030004;
        public final static int ButtonOK = 0x7F030005;
        public final static int ButtonReset = 0x7F030006;
        public final static int Copyright = 0x7F030007;
        public final static int FloatPermissionText1 = 0x7F030008;
        public final static int FloatPermissionText2 = 0x7F030009;
        public final static int FloatingVolumeControl = 0x7F03000A;
        public final static int For = 0x7F03000B;
        public final static int Green = 0x7F03000C;
        public final static int IconColor = 0x7F03000D;
        public final static int LabelAltLaunch = 0x7F03000E;
        public final static int LikeThisApp = 0x7F03000F;
        public final static int LongPressAction = 0x7F030010;
        public final static int LongPressDoNothing = 0x7F030011;
        public final static int LongPressToDrag = 0x7F030012;
        public final static int LongPressToShowSettings = 0x7F030013;
        public final static int Opacity = 0x7F030014;
        public final static int Orange = 0x7F030015;
        public final static int PermissionText1 = 0x7F030016;
        public final static int PermissionText2 = 0x7F030017;
        public final static int PermissionTitle = 0x7F030018;
        public final static int Position = 0x7F030019;
        public final static int Purple = 0x7F03001A;
        public final static int QuickSettingsTile = 0x7F03001B;
        public final static int RateThisApp = 0x7F03001C;
        public final static int Red = 0x7F03001D;
        public final static int ResetOpacity = 0x7F03001E;
        public final static int ResetPosition = 0x7F03001F;
        public final static int ResetSize = 0x7F030020;
        public final static int ServiceNotificationText = 0x7F030021;
        public final static int ServiceNotificationText2 = 0x7F030022;
        public final static int Settings = 0x7F030023;
        public final static int ShortcutModeNormal = 0x7F030024;
        public final static int ShortcutModeSilent = 0x7F030025;
        public final static int ShortcutModeVibration = 0x7F030026;
        public final static int ShortcutSettings = 0x7F030027;
        public final static int ShortcutVolumeLow = 0x7F030028;
        public final static int ShortcutVolumeMax = 0x7F030029;
        public final static int ShortcutVolumeMedium = 0x7F03002A;
        public final static int ShortcutVolumeSilent = 0x7F03002B;
        public final static int ShowFloating = 0x7F03002C;
        public final static int Size = 0x7F03002D;
        public final static int SnapToEdges = 0x7F03002E;
        public final static int Version = 0x7F03002F;
        public final static int White = 0x7F030030;
        public final static int Yellow = 0x7F030031;
        public final static int about_activity_title = 0x7F030032;
    }
    public final static class mipmap {
        public final static int ic_launcher = 0x7F020000;
        public final static int ic_launcher_monochrome = 0x7F020001;
        public final static int ic_launcher_round = 0x7F020002;
    }
    public final static class drawable {
        public final static int ic_about = 0x7F010000;
        public final static int ic_close = 0x7F010001;
        public final static int ic_close_pressed = 0x7F010002;
        public final static int ic_launcher_background = 0x7F010003;
        public final static int ic_launcher_foreground = 0x7F010004;
        public final static int ic_launcher_monochrome = 0x7F010005;
        public final static int ic_mode_notifications = 0x7F010006;
        public final static int ic_mode_notifications_off = 0x7F010007;
        public final static int ic_mode_vibration = 0x7F010008;
        public final static int ic_notification = 0x7F010009;
        public final static int ic_overlay = 0x7F01000A;
        public final static int ic_overlay_dark = 0x7F01000B;
        public final static int ic_reset = 0x7F01000C;
        public final static int ic_reset_pressed = 0x7F01000D;
        public final static int ic_settings = 0x7F01000E;
        public final static int ic_volume_circle = 0x7F01000F;
        public final static int ic_volume_low = 0x7F010010;
        public final static int ic_volume_max = 0x7F010011;
        public final static int ic_volume_medium = 0x7F010012;
        public final static int ic_volume_silent = 0x7F010013;
        public final static int ic_volume_tile = 0x7F010014;
        public final static int icon = 0x7F010015;
        public final static int p_button_1_48 = 0x7F010016;
        public final static int p_button_1_48_pressed = 0x7F010017;
        public final static int p_button_3_48 = 0x7F010018;
        public final static int p_button_3_48_pressed = 0x7F010019;
        public final static int p_button_5_48 = 0x7F01001A;
        public final static int p_button_5_48_pressed = 0x7F01001B;
        public final static int rate_button_128 = 0x7F01001C;
        public final static int rate_button_128_pressed = 0x7F01001D;
        public final static int t_button_128 = 0x7F01001E;
        public final static int t_button_128_pressed = 0x7F01001F;
    }
}
