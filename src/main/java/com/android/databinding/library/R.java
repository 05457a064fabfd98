package com.android.databinding.library;

public final class R
{
    
    private R() {
    }
    
    public static final class attr
    {
        
        private attr() {
        }
        public static final int font = 2130903258;
        public static final int fontProviderAuthority = 2130903260;
        public static final int fontProviderCerts = 2130903261;
        public static final int fontProviderFetchStrategy = 2130903262;
        public static final int fontProviderFetchTimeout = 2130903263;
        public static final int fontProviderPackage = 2130903264;
        public static final int fontProviderQuery = 2130903265;
        public static final int fontStyle = 2130903266;
        public static final int fontWeight = 2130903268;
    }
    
    public static final class bool
    {
        
        private bool() {
        }
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }
    
    public static final class color
    {
        
        private color() {
        }
        public static final int notification_action_color_filter = 2131034273;
        public static final int notification_icon_bg_color = 2131034274;
        public static final int ripple_material_light = 2131034290;
        public static final int secondary_text_default_material_light = 2131034293;
    }
    
    public static final class dimen
    {
        
        private dimen() {
        }
        public static final int compat_button_inset_horizontal_material = 2131099731;
        public static final int compat_button_inset_vertical_material = 2131099732;
        public static final int compat_button_padding_horizontal_material = 2131099733;
        public static final int compat_button_padding_vertical_material = 2131099734;
        public static final int compat_control_corner_material = 2131099735;
        public static final int notification_action_icon_size = 2131099888;
        public static final int notification_action_text_size = 2131099889;
        public static final int notification_big_circle_margin = 2131099890;
        public static final int notification_content_margin_start = 2131099891;
        public static final int notification_large_icon_height = 2131099892;
        public static final int notification_large_icon_width = 2131099893;
        public static final int notification_main_column_padding_top = 2131099894;
        public static final int notification_media_narrow_margin = 2131099895;
        public static final int notification_right_icon_size = 2131099896;
        public static final int notification_right_side_padding_top = 2131099897;
        public static final int notification_small_icon_background_padding = 2131099898;
        public static final int notification_small_icon_size_as_large = 2131099899;
        public static final int notification_subtext_size = 2131099900;
        public static final int notification_top_pad = 2131099901;
        public static final int notification_top_pad_large_text = 2131099902;
    }
    
    public static final class drawable
    {
        
        private drawable() {
        }
        public static final int notification_action_background = 2131165360;
        public static final int notification_bg = 2131165361;
        public static final int notification_bg_low = 2131165362;
        public static final int notification_bg_low_normal = 2131165363;
        public static final int notification_bg_low_pressed = 2131165364;
        public static final int notification_bg_normal = 2131165365;
        public static final int notification_bg_normal_pressed = 2131165366;
        public static final int notification_icon_background = 2131165368;
        public static final int notification_template_icon_bg = 2131165369;
        public static final int notification_template_icon_low_bg = 2131165370;
        public static final int notification_tile_bg = 2131165371;
        public static final int notify_panel_notification_icon_bg = 2131165372;
    }
    
    public static final class id
    {
        
        private id() {
        }
        public static final int action_container = 2131230734;
        public static final int action_divider = 2131230736;
        public static final int action_image = 2131230737;
        public static final int action_text = 2131230744;
        public static final int actions = 2131230745;
        public static final int async = 2131230756;
        public static final int blocking = 2131230760;
        public static final int chronometer = 2131230787;
        public static final int forever = 2131230852;
        public static final int icon = 2131230862;
        public static final int icon_group = 2131230863;
        public static final int info = 2131230868;
        public static final int italic = 2131230870;
        public static final int line1 = 2131230878;
        public static final int line3 = 2131230879;
        public static final int normal = 2131230927;
        public static final int notification_background = 2131230928;
        public static final int notification_main_column = 2131230929;
        public static final int notification_main_column_container = 2131230930;
        public static final int right_icon = 2131230957;
        public static final int right_side = 2131230958;
        public static final int text = 2131231040;
        public static final int text2 = 2131231041;
        public static final int time = 2131231050;
        public static final int title = 2131231051;
        public static final int dataBinding = 2131230800;
    }
    
    public static final class integer
    {
        
        private integer() {
        }
        public static final int status_bar_notification_info_maxnum = 2131296271;
    }
    
    public static final class layout
    {
        
        private layout() {
        }
        public static final int notification_action = 2131427408;
        public static final int notification_action_tombstone = 2131427409;
        public static final int notification_template_custom_big = 2131427416;
        public static final int notification_template_icon_group = 2131427417;
        public static final int notification_template_part_chronometer = 2131427421;
        public static final int notification_template_part_time = 2131427422;
    }
    
    public static final class string
    {
        
        private string() {
        }
        public static final int status_bar_notification_info_overflow = 2131755210;
    }
    
    public static final class style
    {
        
        private style() {
        }
        public static final int TextAppearance_Compat_Notification = 2131820825;
        public static final int TextAppearance_Compat_Notification_Info = 2131820826;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820828;
        public static final int TextAppearance_Compat_Notification_Time = 2131820831;
        public static final int TextAppearance_Compat_Notification_Title = 2131820833;
        public static final int Widget_Compat_NotificationActionContainer = 2131821001;
        public static final int Widget_Compat_NotificationActionText = 2131821002;
    }
    
    public static final class styleable
    {
        
        private styleable() {
        }
        public static final int[] FontFamily = new int[] {2130903260, 2130903261, 2130903262, 2130903263, 2130903264, 2130903265};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130903258, 2130903266, 2130903267, 2130903268, 2130903579};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
