package com.pelmelio;

public final class R {

    private R() {
    }


    public static final class attr {

        /**
         * Damping of spring animation
         */
        public static int dampingRatio = 0x7F040170;

        /**
         * Should dots be clickable
         */
        public static int dotsClickable = 0x7F04018C;

        /**
         * Color of indicators
         */
        public static int dotsColor = 0x7F04018D;

        /**
         * Border radius of indicators
         */
        public static int dotsCornerRadius = 0x7F04018E;

        /**
         * Elevation of indicators
         */
        public static int dotsElevation = 0x7F04018F;

        /**
         * Size of indicators
         */
        public static int dotsSize = 0x7F040190;

        /**
         * Space between indicators
         */
        public static int dotsSpacing = 0x7F040191;

        /**
         * Border color of indicators
         */
        public static int dotsStrokeColor = 0x7F040192;

        /**
         * Border width of indicators
         */
        public static int dotsStrokeWidth = 0x7F040193;

        /**
         * Width factor for selected indicator
         */
        public static int dotsWidthFactor = 0x7F040194;

        /**
         * Mode of animation
         */
        public static int progressMode = 0x7F0403DA;

        /**
         * Selected indicators color
         */
        public static int selectedDotColor = 0x7F0403F9;

        /**
         * Stiffness of spring animation
         */
        public static int stiffness = 0x7F040454;

        public static int height_to_width_ratio = 0x7F040228;

        public static int is_height_fix_drawable_size_ratio = 0x7F04027F;

        public static int is_width_fix_drawable_size_ratio = 0x7F040280;

        public static int width_to_height_ratio = 0x7F040546;

        private attr() {
        }

    }


    public static final class color {

        public static int black = 0x7F060021;

        public static int black_3 = 0x7F060022;

        public static int black_5 = 0x7F060023;

        public static int black_6 = 0x7F060024;

        public static int black_6c7 = 0x7F060025;

        public static int black_9 = 0x7F060026;

        public static int black_90a = 0x7F060027;

        public static int blue_007 = 0x7F060029;

        public static int blue_054 = 0x7F06002A;

        public static int blue_1d3 = 0x7F06002B;

        public static int blue_1f4 = 0x7F06002C;

        public static int blue_677 = 0x7F06002D;

        public static int blue_b0d = 0x7F06002E;

        public static int blue_d8e = 0x7F06002F;

        public static int greed_82b = 0x7F0603C3;

        public static int green = 0x7F0603C4;

        public static int green_6ac = 0x7F0603C5;

        public static int green_e4e = 0x7F0603C6;

        public static int ic_launcher_background = 0x7F0603CA;

        public static int purple_200 = 0x7F060664;

        public static int purple_500 = 0x7F060665;

        public static int purple_700 = 0x7F060666;

        public static int red = 0x7F060667;

        public static int red_742 = 0x7F060668;

        public static int red_e04 = 0x7F060669;

        public static int red_e25 = 0x7F06066A;

        public static int red_h9d = 0x7F06066B;

        public static int teal_200 = 0x7F060678;

        public static int teal_700 = 0x7F060679;

        public static int trans_1a047 = 0x7F060680;

        public static int trans_1a6ac = 0x7F060681;

        public static int trans_1ae25 = 0x7F060682;

        public static int trans_1aeba = 0x7F060683;

        public static int trans_7a007 = 0x7F060684;

        public static int trans_7a677 = 0x7F060685;

        public static int trans_7aced = 0x7F060686;

        public static int trans_9a677 = 0x7F060687;

        public static int translucent = 0x7F060688;

        public static int transparent = 0x7F060689;

        public static int white = 0x7F06068A;

        public static int white_a = 0x7F06068B;

        public static int white_c = 0x7F06068C;

        public static int white_ced = 0x7F06068D;

        public static int white_d9 = 0x7F06068E;

        public static int white_dde = 0x7F06068F;

        public static int white_e = 0x7F060690;

        public static int white_e2e = 0x7F060691;

        public static int white_e4e = 0x7F060692;

        public static int white_e9e = 0x7F060693;

        public static int white_eef = 0x7F060694;

        public static int white_ef = 0x7F060695;

        public static int white_f0 = 0x7F060696;

        public static int white_f1f = 0x7F060697;

        public static int white_f5f = 0x7F060698;

        public static int white_f8 = 0x7F060699;

        public static int white_f8f = 0x7F06069A;

        public static int white_fdf = 0x7F06069B;

        public static int yellow_d1a = 0x7F06069C;

        public static int yellow_e1c = 0x7F06069D;

        public static int yellow_eba = 0x7F06069E;

        public static int yellow_fb1 = 0x7F06069F;

        public static int yellow_ffa = 0x7F0606A0;

        private color() {
        }

    }


    public static final class dimen {

        public static int dp0 = 0x7F070097;

        public static int dp1 = 0x7F070098;

        public static int dp10 = 0x7F070099;

        public static int dp12 = 0x7F07009A;

        public static int dp14 = 0x7F07009B;

        public static int dp16 = 0x7F07009C;

        public static int dp18 = 0x7F07009D;

        public static int dp2 = 0x7F07009E;

        public static int dp20 = 0x7F07009F;

        public static int dp22 = 0x7F0700A0;

        public static int dp24 = 0x7F0700A1;

        public static int dp26 = 0x7F0700A2;

        public static int dp28 = 0x7F0700A3;

        public static int dp32 = 0x7F0700A4;

        public static int dp34 = 0x7F0700A5;

        public static int dp38 = 0x7F0700A6;

        public static int dp4 = 0x7F0700A7;

        public static int dp42 = 0x7F0700A8;

        public static int dp46 = 0x7F0700A9;

        public static int dp48 = 0x7F0700AA;

        public static int dp50 = 0x7F0700AB;

        public static int dp56 = 0x7F0700AC;

        public static int dp6 = 0x7F0700AD;

        public static int dp64 = 0x7F0700AE;

        public static int dp8 = 0x7F0700AF;

        public static int px1 = 0x7F070341;

        public static int sp10 = 0x7F070345;

        public static int sp12 = 0x7F070346;

        public static int sp14 = 0x7F070347;

        public static int sp16 = 0x7F070348;

        public static int sp18 = 0x7F070349;

        public static int sp22 = 0x7F07034A;

        public static int sp24 = 0x7F07034B;

        public static int sp26 = 0x7F07034C;

        public static int sp8 = 0x7F07034D;

        public static int toolbar_height = 0x7F070353;

        private dimen() {
        }

    }

    public static final class drawable {

        public static int dot_background = 0x7F080157;

        public static int ic_add = 0x7F08015A;

        public static int ic_add_just = 0x7F08015B;

        public static int ic_close = 0x7F080165;

        public static int ic_done = 0x7F080166;

        public static int ic_down = 0x7F080167;

        public static int ic_home = 0x7F080168;

        public static int ic_intro_1 = 0x7F080169;

        public static int ic_intro_2 = 0x7F08016A;

        public static int ic_invite = 0x7F08016B;

        public static int ic_left = 0x7F08016D;

        public static int ic_lighting = 0x7F08016E;

        public static int ic_mine = 0x7F080172;

        public static int ic_more = 0x7F080173;

        public static int ic_not_supported = 0x7F080178;

        public static int ic_notice = 0x7F080179;

        public static int ic_order_exclamation = 0x7F08017B;

        public static int ic_order_success = 0x7F08017C;

        public static int ic_order_warning = 0x7F08017D;

        public static int ic_pay_circle = 0x7F08017E;

        public static int ic_power = 0x7F08017F;

        public static int ic_proxy_radio_false = 0x7F080180;

        public static int ic_proxy_radio_true = 0x7F080181;

        public static int ic_pwd_look = 0x7F080182;

        public static int ic_pwd_un_look = 0x7F080183;

        public static int ic_recommend = 0x7F080184;

        public static int ic_right = 0x7F080185;

        public static int ic_right_arrow = 0x7F080186;

        public static int ic_search = 0x7F080187;

        public static int ic_service_map = 0x7F080189;

        public static int ic_shop = 0x7F08018A;

        public static int ic_speed = 0x7F08018B;

        public static int ic_star_web = 0x7F08018C;

        public static int ic_supported = 0x7F08018D;

        public static int ic_ticket_alt = 0x7F08018E;

        public static int ic_toast_error = 0x7F08018F;

        public static int ic_toast_info = 0x7F080190;

        public static int ic_toast_success = 0x7F080191;

        public static int ic_toast_warning = 0x7F080192;

        public static int ic_traffic = 0x7F080193;

        public static int ic_transaction = 0x7F080194;

        public static int ic_un = 0x7F080195;

        public static int ic_wallet = 0x7F080197;

        public static int ic_welcome_radio_false = 0x7F080198;

        public static int ic_welcome_radio_true = 0x7F080199;

        public static int pic_welcome_1 = 0x7F0801E3;

        public static int pic_welcome_2 = 0x7F0801E4;

        public static int pic_welcome_3 = 0x7F0801E5;

        public static int selector_main_bottom_nav_item = 0x7F0801E6;

        public static int selector_proxy_radio = 0x7F0801E7;

        public static int shape_badge_dot = 0x7F0801E8;

        public static int shape_divider = 0x7F0801E9;

        public static int shape_divider_horizontal = 0x7F0801EA;

        public static int shape_mime_bg = 0x7F0801EB;

        public static int shape_shadow_to_bottom = 0x7F0801EC;

        public static int shape_shadow_to_top = 0x7F0801ED;

        public static int shape_shop_bg = 0x7F0801EE;

        private drawable() {
        }

    }


    public static final class id {

        public static int banner_view = 0x7F09005B;

        public static int bl = 0x7F090060;

        public static int bottom_nav = 0x7F090063;

        public static int bottom_sheet = 0x7F090064;

        public static int cb = 0x7F09006C;

        public static int cb_agreement = 0x7F09006D;

        public static int chronometer = 0x7F090077;

        public static int dot = 0x7F090172;

        public static int empty_msg = 0x7F090182;

        public static int et_account = 0x7F09018A;

        public static int et_balance = 0x7F09018B;

        public static int et_code = 0x7F09018C;

        public static int et_content = 0x7F09018D;

        public static int et_coupon = 0x7F09018E;

        public static int et_email = 0x7F09018F;

        public static int et_invite = 0x7F090190;

        public static int et_pwd = 0x7F090191;

        public static int et_pwd_new = 0x7F090192;

        public static int et_pwd_old = 0x7F090193;

        public static int et_search = 0x7F090194;

        public static int et_sub = 0x7F090195;

        public static int ib_back = 0x7F0901C0;

        public static int ib_close = 0x7F0901C1;

        public static int ib_pwd = 0x7F0901C2;

        public static int ib_right = 0x7F0901C3;

        public static int ib_search = 0x7F0901C4;

        public static int install_time = 0x7F0901D1;

        public static int item_home = 0x7F0901D6;

        public static int item_mine = 0x7F0901D7;

        public static int item_shop = 0x7F0901D8;

        public static int iv = 0x7F0901DA;

        public static int iv_country = 0x7F0901DB;

        public static int iv_icon = 0x7F0901DC;

        public static int iv_node = 0x7F0901DD;

        public static int iv_signal = 0x7F0901DE;

        public static int iv_state = 0x7F0901DF;

        public static int iv_support = 0x7F0901E0;

        public static int lav = 0x7F0901E6;

        public static int line = 0x7F0901ED;

        public static int ll_agreement = 0x7F0901F4;

        public static int ll_balance = 0x7F0901F5;

        public static int ll_balance_amount = 0x7F0901F6;

        public static int ll_discount_amount = 0x7F0901F7;

        public static int ll_item = 0x7F0901F8;

        public static int ll_payment = 0x7F0901F9;

        public static int ll_point = 0x7F0901FA;

        public static int ll_refund_amount = 0x7F0901FB;

        public static int ll_root = 0x7F0901FC;

        public static int ll_state = 0x7F0901FD;

        public static int ll_surplus_amount = 0x7F0901FE;

        public static int ll_total_balance = 0x7F0901FF;

        public static int ll_traffic = 0x7F090200;

        public static int name = 0x7F090248;

        public static int package_name = 0x7F09026F;

        public static int progress = 0x7F090280;

        public static int psv = 0x7F090283;

        public static int rb = 0x7F090287;

        public static int recycler_view = 0x7F090289;

        public static int refresh_layout = 0x7F09028A;

        public static int reverse = 0x7F09028D;

        public static int riv = 0x7F090295;

        public static int riv_banner = 0x7F090296;

        public static int rl_empty = 0x7F090297;

        public static int rl_reply = 0x7F090298;

        public static int rl_root = 0x7F090299;

        public static int rl_title = 0x7F09029A;

        public static int select_all = 0x7F0902B4;

        public static int select_invert = 0x7F0902B6;

        public static int select_none = 0x7F0902B7;

        public static int shimmer = 0x7F0902BA;

        public static int sl_add_invite = 0x7F0902C1;

        public static int sl_banner = 0x7F0902C2;

        public static int sl_buy = 0x7F0902C3;

        public static int sl_cancel = 0x7F0902C4;

        public static int sl_check_coupon = 0x7F0902C5;

        public static int sl_code = 0x7F0902C6;

        public static int sl_commit = 0x7F0902C7;

        public static int sl_connect_shadow = 0x7F0902C8;

        public static int sl_content = 0x7F0902C9;

        public static int sl_detail = 0x7F0902CA;

        public static int sl_done = 0x7F0902CB;

        public static int sl_email = 0x7F0902CC;

        public static int sl_invite = 0x7F0902CD;

        public static int sl_item = 0x7F0902CE;

        public static int sl_login = 0x7F0902CF;

        public static int sl_msg = 0x7F0902D0;

        public static int sl_pwd = 0x7F0902D1;

        public static int sl_register = 0x7F0902D2;

        public static int sl_release_record = 0x7F0902D3;

        public static int sl_reply = 0x7F0902D4;

        public static int sl_root = 0x7F0902D5;

        public static int sl_show = 0x7F0902D6;

        public static int sl_state = 0x7F0902D7;

        public static int sl_sub = 0x7F0902D8;

        public static int sl_total_coupon = 0x7F0902D9;

        public static int sl_transaction = 0x7F0902DA;

        public static int sl_type = 0x7F0902DB;

        public static int sl_withdraw = 0x7F0902DC;

        public static int status_bar_trans = 0x7F0902FD;

        public static int status_bar_view = 0x7F0902FE;

        public static int switch_expired = 0x7F090303;

        public static int switch_traffic = 0x7F090304;

        public static int system_apps = 0x7F090305;

        public static int tab_layout = 0x7F090307;

        public static int toolbar_simple = 0x7F09032C;

        public static int traffic_log_header = 0x7F090331;

        public static int tv = 0x7F09033D;

        public static int tv_ad = 0x7F09033E;

        public static int tv_agreement_privacy = 0x7F09033F;

        public static int tv_agreement_service = 0x7F090340;

        public static int tv_balance = 0x7F090341;

        public static int tv_balance_amount = 0x7F090342;

        public static int tv_close = 0x7F090343;

        public static int tv_code = 0x7F090344;

        public static int tv_content = 0x7F090345;

        public static int tv_copy = 0x7F090346;

        public static int tv_cr = 0x7F090347;

        public static int tv_create_at = 0x7F090348;

        public static int tv_cycle = 0x7F090349;

        public static int tv_d = 0x7F09034A;

        public static int tv_data_1 = 0x7F09034B;

        public static int tv_data_2 = 0x7F09034C;

        public static int tv_data_3 = 0x7F09034D;

        public static int tv_data_4 = 0x7F09034E;

        public static int tv_date = 0x7F09034F;

        public static int tv_discount_amount = 0x7F090350;

        public static int tv_email = 0x7F090351;

        public static int tv_email_suffix = 0x7F090352;

        public static int tv_flow = 0x7F090353;

        public static int tv_forget = 0x7F090354;

        public static int tv_id = 0x7F090355;

        public static int tv_invite = 0x7F090356;

        public static int tv_msg = 0x7F090357;

        public static int tv_name = 0x7F090358;

        public static int tv_negative = 0x7F090359;

        public static int tv_plan_cycle = 0x7F09035A;

        public static int tv_plan_detail = 0x7F09035B;

        public static int tv_plan_expire = 0x7F09035C;

        public static int tv_plan_name = 0x7F09035D;

        public static int tv_plan_traffic = 0x7F09035E;

        public static int tv_positive = 0x7F09035F;

        public static int tv_price = 0x7F090360;

        public static int tv_purse = 0x7F090362;

        public static int tv_pwd = 0x7F090363;

        public static int tv_refund_amount = 0x7F090364;

        public static int tv_register = 0x7F090365;

        public static int tv_right = 0x7F090366;

        public static int tv_send = 0x7F090367;

        public static int tv_state = 0x7F090368;

        public static int tv_state_info = 0x7F090369;

        public static int tv_sub = 0x7F09036A;

        public static int tv_surplus_amount = 0x7F09036B;

        public static int tv_text = 0x7F09036C;

        public static int tv_time = 0x7F09036D;

        public static int tv_tips = 0x7F09036E;

        public static int tv_title = 0x7F09036F;

        public static int tv_total = 0x7F090370;

        public static int tv_total_balance = 0x7F090371;

        public static int tv_total_coupon_balance = 0x7F090372;

        public static int tv_total_coupon_name = 0x7F090373;

        public static int tv_total_plan = 0x7F090374;

        public static int tv_total_plan_balance = 0x7F090375;

        public static int tv_trade_no = 0x7F090376;

        public static int tv_traffic = 0x7F090377;

        public static int tv_type = 0x7F090378;

        public static int tv_u = 0x7F090379;

        public static int tv_unit = 0x7F09037A;

        public static int update_time = 0x7F090381;

        public static int view = 0x7F090384;

        public static int view_center = 0x7F090385;

        public static int view_order_badge = 0x7F090388;

        public static int view_pager = 0x7F090389;

        public static int view_ticket_badge = 0x7F09038A;

        public static int viewpager = 0x7F090390;

        private id() {
        }

    }


    public static final class integer {

        public static int release_code = 0x7F0A0043;

        private integer() {
        }

    }

    public static final class layout {

        public static int activity_access_control = 0x7F0C001C;

        public static int activity_boot = 0x7F0C001D;

        public static int activity_forget = 0x7F0C001E;

        public static int activity_invite = 0x7F0C001F;

        public static int activity_login = 0x7F0C0020;

        public static int activity_main = 0x7F0C0021;

        public static int activity_node = 0x7F0C0022;

        public static int activity_notice = 0x7F0C0023;

        public static int activity_notice_detail = 0x7F0C0024;

        public static int activity_order_detail = 0x7F0C0025;

        public static int activity_order_list = 0x7F0C0026;

        public static int activity_plan_config = 0x7F0C0027;

        public static int activity_register = 0x7F0C0028;

        public static int activity_release_record = 0x7F0C0029;

        public static int activity_setting = 0x7F0C002A;

        public static int activity_ticket = 0x7F0C002B;

        public static int activity_ticket_add = 0x7F0C002C;

        public static int activity_ticket_msg = 0x7F0C002D;

        public static int activity_traffic_log = 0x7F0C002E;

        public static int activity_wallet = 0x7F0C002F;

        public static int activity_welcome = 0x7F0C0030;

        public static int dialog_change_pwd = 0x7F0C0071;

        public static int dialog_home_nav = 0x7F0C0079;

        public static int dialog_loading = 0x7F0C007A;

        public static int dialog_tips = 0x7F0C007B;

        public static int dialog_transfer = 0x7F0C007C;

        public static int dialog_withdraw = 0x7F0C007D;

        public static int dot_layout = 0x7F0C007E;

        public static int fragment_home = 0x7F0C007F;

        public static int fragment_mine = 0x7F0C0080;

        public static int fragment_node_list = 0x7F0C0081;

        public static int fragment_shop = 0x7F0C0082;

        public static int fragment_welcome = 0x7F0C0083;

        public static int item_app_info = 0x7F0C0087;

        public static int item_home_banner = 0x7F0C0088;

        public static int item_home_nav = 0x7F0C0089;

        public static int item_invite = 0x7F0C008A;

        public static int item_invite_detail = 0x7F0C008B;

        public static int item_node_list = 0x7F0C008C;

        public static int item_notice = 0x7F0C008D;

        public static int item_order = 0x7F0C008E;

        public static int item_pay_cycle = 0x7F0C008F;

        public static int item_payment = 0x7F0C0090;

        public static int item_picker_bottom = 0x7F0C0091;

        public static int item_shop = 0x7F0C0092;

        public static int item_shop_detail = 0x7F0C0093;

        public static int item_ticket = 0x7F0C0094;

        public static int item_ticket_msg = 0x7F0C0095;

        public static int item_traffic_log = 0x7F0C0096;

        public static int toast_error = 0x7F0C00E3;

        public static int toast_info = 0x7F0C00E4;

        public static int toast_success = 0x7F0C00E5;

        public static int toast_warning = 0x7F0C00E6;

        public static int view_empty_msg = 0x7F0C00E7;

        public static int view_empty_text = 0x7F0C00E8;

        public static int view_invite_detail_header = 0x7F0C00E9;

        public static int view_invite_header = 0x7F0C00EA;

        public static int view_picker_bottom_sheet = 0x7F0C00EB;

        public static int view_plan_detail = 0x7F0C00EC;

        public static int view_space = 0x7F0C00ED;

        public static int view_status_bar_trans = 0x7F0C00EE;

        public static int view_toolbar_simple = 0x7F0C00EF;

        public static int view_traffic_log_header = 0x7F0C00F0;

        private layout() {
        }

    }

    public static final class menu {

        public static int menu_access_control = 0x7F0E0000;

        public static int menu_main_bottom_nav = 0x7F0E0001;

        private menu() {
        }

    }


    public static final class mipmap {

        public static int ic_banner = 0x7F0F0001;

        public static int ic_launcher = 0x7F0F0002;

        public static int ic_launcher_foreground = 0x7F0F0003;

        public static int ic_launcher_round = 0x7F0F0004;

        public static int ic_signal_best = 0x7F0F0005;

        public static int ic_signal_good = 0x7F0F0006;

        public static int ic_signal_poor = 0x7F0F0007;

        public static int pic_notice_preview = 0x7F0F0008;

        private mipmap() {
        }

    }

    public static final class raw {

        public static int lottie_error = 0x7F110002;

        public static int lottie_loading = 0x7F110003;

        public static int lottie_loading_page = 0x7F110004;

        private raw() {
        }

    }


    public static final class string {

        public static int app_name = 0x7F12001C;

        public static int build_time = 0x7F120029;

        public static int click_to_connect = 0x7F120039;

        public static int click_to_disconnect = 0x7F12003A;

        public static int connected = 0x7F12004E;

        public static int filter = 0x7F120115;

        public static int filter_balance = 0x7F120116;

        public static int filter_number = 0x7F120117;

        public static int home = 0x7F12011B;

        public static int install_time = 0x7F12011F;

        public static int mine = 0x7F120148;

        public static int name = 0x7F120187;

        public static int not_connected = 0x7F120189;

        public static int on_more_click_exit = 0x7F12018B;

        public static int package_name = 0x7F12018C;

        public static int please_wait = 0x7F120192;

        public static int release_name = 0x7F12019C;

        public static int reverse = 0x7F12019D;

        public static int select_all = 0x7F1201A3;

        public static int select_invert = 0x7F1201A4;

        public static int select_none = 0x7F1201A5;

        public static int shop = 0x7F1201A6;

        public static int show_delay_icon = 0x7F1201A7;

        public static int show_delay_value = 0x7F1201A8;

        public static int sort = 0x7F1201AB;

        public static int system_apps = 0x7F1201AE;

        public static int test_true_delay = 0x7F1201AF;

        public static int update_time = 0x7F1201B6;

        private string() {
        }

    }


    public static final class style {

        public static int Theme_Pelmelio = 0x7F1302C4;

        public static int Theme_Pelmelio_Start = 0x7F1302C5;

        public static int dialog_base = 0x7F13050F;

        public static int dialog_loading = 0x7F130510;

        public static int dialog_tips = 0x7F130511;

        public static int et_base = 0x7F130512;

        public static int switch_base = 0x7F130513;

        private style() {
        }

    }

    public static final class styleable {

        public static int DotsIndicator_dotsClickable = 0;

        public static int DotsIndicator_dotsColor = 1;

        public static int DotsIndicator_dotsCornerRadius = 2;

        public static int DotsIndicator_dotsElevation = 3;

        public static int DotsIndicator_dotsSize = 4;

        public static int DotsIndicator_dotsSpacing = 5;

        public static int DotsIndicator_dotsWidthFactor = 6;

        public static int DotsIndicator_progressMode = 7;

        public static int DotsIndicator_selectedDotColor = 8;

        public static int RatioImageView_height_to_width_ratio = 0;

        public static int RatioImageView_is_height_fix_drawable_size_ratio = 1;

        public static int RatioImageView_is_width_fix_drawable_size_ratio = 2;

        public static int RatioImageView_width_to_height_ratio = 3;

        public static int SpringDotsIndicator_dampingRatio = 0;

        public static int SpringDotsIndicator_dotsClickable = 1;

        public static int SpringDotsIndicator_dotsColor = 2;

        public static int SpringDotsIndicator_dotsCornerRadius = 3;

        public static int SpringDotsIndicator_dotsSize = 4;

        public static int SpringDotsIndicator_dotsSpacing = 5;

        public static int SpringDotsIndicator_dotsStrokeColor = 6;

        public static int SpringDotsIndicator_dotsStrokeWidth = 7;

        public static int SpringDotsIndicator_stiffness = 8;

        public static int WormDotsIndicator_dotsClickable = 0;

        public static int WormDotsIndicator_dotsColor = 1;

        public static int WormDotsIndicator_dotsCornerRadius = 2;

        public static int WormDotsIndicator_dotsSize = 3;

        public static int WormDotsIndicator_dotsSpacing = 4;

        public static int WormDotsIndicator_dotsStrokeColor = 5;

        public static int WormDotsIndicator_dotsStrokeWidth = 6;

        public static int[] DotsIndicator = {
            com.pelmelio.R.attr.dotsClickable, com.pelmelio.R.attr.dotsColor, com.pelmelio.R.attr.dotsCornerRadius,
            com.pelmelio.R.attr.dotsElevation, com.pelmelio.R.attr.dotsSize, com.pelmelio.R.attr.dotsSpacing,
            com.pelmelio.R.attr.dotsWidthFactor, com.pelmelio.R.attr.progressMode, com.pelmelio.R.attr.selectedDotColor};

        public static int[] RatioImageView = {
            com.pelmelio.R.attr.height_to_width_ratio, com.pelmelio.R.attr.is_height_fix_drawable_size_ratio,
            com.pelmelio.R.attr.is_width_fix_drawable_size_ratio, com.pelmelio.R.attr.width_to_height_ratio};

        public static int[] SpringDotsIndicator = {
            com.pelmelio.R.attr.dampingRatio, com.pelmelio.R.attr.dotsClickable, com.pelmelio.R.attr.dotsColor,
            com.pelmelio.R.attr.dotsCornerRadius, com.pelmelio.R.attr.dotsSize, com.pelmelio.R.attr.dotsSpacing,
            com.pelmelio.R.attr.dotsStrokeColor, com.pelmelio.R.attr.dotsStrokeWidth, com.pelmelio.R.attr.stiffness};

        public static int[] WormDotsIndicator = {
            com.pelmelio.R.attr.dotsClickable, com.pelmelio.R.attr.dotsColor, com.pelmelio.R.attr.dotsCornerRadius,
            com.pelmelio.R.attr.dotsSize, com.pelmelio.R.attr.dotsSpacing, com.pelmelio.R.attr.dotsStrokeColor,
            com.pelmelio.R.attr.dotsStrokeWidth};

        private styleable() {
        }

    }

    public static final class xml {

        public static int backup_rules = 0x7F160000;

        public static int data_extraction_rules = 0x7F160002;

        public static int file_paths = 0x7F160003;

        public static int network_security_config = 0x7F160004;

        private xml() {
        }

    }

}
