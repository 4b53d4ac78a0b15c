package com.braredor.reader;

public final class R {

	public static final class drawable {
		public static final int app_vivo_seek_bar_bg = 2131230806;
		public static final int ctouch_seekbar_thumb = 2131230844;
		public static final int drawable_book_selector = 2131230855;
		public static final int drawable_bottom_select = 2131230856;
		public static final int drawable_home_bg = 2131230858;
		public static final int drawable_home_selector = 2131230859;
		public static final int drawable_me_selector = 2131230860;
		public static final int drawable_set_text_size_bg = 2131230862;
		public static final int ic_launcher_background = 2131230980;
		public static final int ic_launcher_foreground = 2131230981;

		private drawable() {
		}
	}

	public static final class id {
		public static final int bottomView = 2131296409;
		public static final int et_search = 2131296544;
		public static final int fl_boy_layout = 2131296562;
		public static final int fl_container = 2131296563;
		public static final int fl_girl_layout = 2131296564;
		public static final int img_close = 2131296635;
		public static final int indicator = 2131296637;
		public static final int iv_back = 2131296653;
		public static final int iv_boy = 2131296654;
		public static final int iv_checked = 2131296655;
		public static final int iv_girl = 2131296658;
		public static final int iv_image = 2131296659;
		public static final int iv_img = 2131296660;
		public static final int iv_search = 2131296661;
		public static final int ll_bottom_layout = 2131296689;
		public static final int mBanner = 2131296713;
		public static final int mRecyclerView = 2131296714;
		public static final int mViewPager = 2131296715;
		public static final int payView = 2131296831;
		public static final int radioGroup = 2131296877;
		public static final int rb_tab_book = 2131296879;
		public static final int rb_tab_home = 2131296880;
		public static final int rb_tab_me = 2131296881;
		public static final int realPageView = 2131296900;
		public static final int recommend_recycler = 2131296901;
		public static final int rl_top_layout = 2131296921;
		public static final int rootLayout = 2131296924;
		public static final int rv_read_top_bar = 2131296930;
		public static final int sb_read_novel_progress = 2131296934;
		public static final int scl_all_document = 2131296936;
		public static final int scrollView = 2131296942;
		public static final int sl_read_bottom_bar = 2131296973;
		public static final int smart_refresh_layout = 2131296977;
		public static final int tv_book_all = 2131297095;
		public static final int tv_book_boy = 2131297096;
		public static final int tv_book_girl = 2131297097;
		public static final int tv_book_search = 2131297098;
		public static final int tv_boy = 2131297099;
		public static final int tv_chapter = 2131297101;
		public static final int tv_chapter_name = 2131297102;
		public static final int tv_girl = 2131297115;
		public static final int tv_read_next_chapter = 2131297131;
		public static final int tv_read_previous_chapter = 2131297132;
		public static final int tv_reade_set = 2131297133;
		public static final int tv_reader_mode = 2131297134;
		public static final int tv_resetPay = 2131297135;
		public static final int tv_tips = 2131297145;
		public static final int tv_title = 2131297146;
		public static final int ultra_viewpager = 2131297160;
		public static final int videoView = 2131297194;
		public static final int vip_recyclerView = 2131297208;
		public static final int webView = 2131297212;

		private id() {
		}
	}

	public static final class layout {
		public static final int activity_book_type = 2131492892;
		public static final int activity_guide_vip = 2131492894;
		public static final int activity_main = 2131492898;
		public static final int activity_reader = 2131492902;
		public static final int activity_search = 2131492903;
		public static final int activity_splash = 2131492904;
		public static final int activity_user_vip = 2131492906;
		public static final int fragment_book = 2131492938;
		public static final int fragment_book_type = 2131492939;
		public static final int fragment_home = 2131492940;
		public static final int fragment_me = 2131492941;
		public static final int home_header = 2131493024;
		public static final int item_bg_color = 2131493026;
		public static final int item_books_list = 2131493027;
		public static final int item_chapter_title = 2131493028;
		public static final int item_common_list = 2131493029;
		public static final int item_hot_books = 2131493030;
		public static final int item_vips_img = 2131493037;

		private layout() {
		}
	}

	public static final class mipmap {
		public static final int ic_launcher = 2131558627;
		public static final int ic_launcher_round = 2131558628;
		public static final int ic_recommend = 2131558640;
		public static final int icon_app = 2131558673;

		private mipmap() {
		}
	}

	public static final class raw {
		public static final int video = 2131689472;

		private raw() {
		}
	}

	public static final class string {
		public static final int request_error = 2131755455;

		private string() {
		}
	}

	public static final class xml {
		public static final int backup_rules = 2131951616;
		public static final int data_extraction_rules = 2131951617;
		public static final int network_security_config = 2131951619;

		private xml() {
		}
	}

	private R() {
	}
}
