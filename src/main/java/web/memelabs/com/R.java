package web.memelabs.com;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static int app_icon=0x7f020000;
        public static int default_image=0x7f020001;
        public static int feature=0x7f020002;
        public static int features=0x7f020003;
        public static int ic_chevron_left_grey=0x7f020004;
        public static int ic_chevron_left_white=0x7f020005;
        public static int ic_chevron_right_black=0x7f020006;
        public static int ic_chevron_right_grey=0x7f020007;
        public static int ic_chevron_right_white=0x7f020008;
        public static int ic_close_black=0x7f020009;
        public static int ic_close_white=0x7f02000a;
        public static int ic_keyboard_arrow_left_black=0x7f02000b;
        public static int ic_keyboard_arrow_right_black=0x7f02000c;
        public static int ic_keyboard_tab_black=0x7f02000d;
        public static int ic_keyboard_tab_white=0x7f02000e;
        public static int ic_loop_black=0x7f02000f;
        public static int ic_refresh_black=0x7f020010;
        public static int ic_refresh_white=0x7f020011;
        public static int ic_settings_black=0x7f020012;
        public static int ic_settings_white=0x7f020013;
    }
    public static final class id {
        public static int button1=0x7f06000b;
        public static int button2=0x7f06000f;
        public static int checkbox1=0x7f060019;
        public static int edittext1=0x7f060016;
        public static int imageview1=0x7f060011;
        public static int imageview2=0x7f060012;
        public static int imageview3=0x7f060014;
        public static int imageview4=0x7f060013;
        public static int imageview5=0x7f060015;
        public static int linear1=0x7f060000;
        public static int linear2=0x7f060002;
        public static int linear4=0x7f060018;
        public static int linear5=0x7f06001a;
        public static int linear6=0x7f060004;
        public static int linear7=0x7f060007;
        public static int linear8=0x7f06000a;
        public static int listview1=0x7f06000d;
        public static int listview2=0x7f060010;
        public static int textview1=0x7f060001;
        public static int textview10=0x7f060006;
        public static int textview11=0x7f060009;
        public static int textview12=0x7f06000c;
        public static int textview2=0x7f060003;
        public static int textview3=0x7f060017;
        public static int textview8=0x7f060005;
        public static int textview9=0x7f060008;
        public static int webview1=0x7f06000e;
    }
    public static final class layout {
        public static int about=0x7f030000;
        public static int bookmarklist=0x7f030001;
        public static int bookmarks=0x7f030002;
        public static int deletebookmark=0x7f030003;
        public static int feedback=0x7f030004;
        public static int history=0x7f030005;
        public static int language=0x7f030006;
        public static int main=0x7f030007;
        public static int newbookmark=0x7f030008;
        public static int settings=0x7f030009;
        public static int splash=0x7f03000a;
    }
    public static final class raw {
        public static int victory=0x7f040000;
    }
    public static final class style {
        public static int AppTheme=0x7f050000;
        public static int FullScreen=0x7f050002;
        public static int NoActionBar=0x7f050001;
    }
}
