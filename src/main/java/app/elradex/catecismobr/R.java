package app.elradex.catecismobr;

public final class R {
    private R() {
    }

    public static final class array {
        public static int TipoAssunto = 2130903040;
        public static int colors = 2130903041;
        public static int day_week = 2130903042;
        public static int menulife_calict = 2130903043;
        public static int menumisterio_fe_calict = 2130903044;
        public static int menuoracao_fe_calict = 2130903045;
        public static int menuprofissao_fe_calict = 2130903046;
        public static int mount_day = 2130903047;

        private array() {
        }
    }

    public static final class attr {
        public static int metricSize = 2130969326;
        public static int metricText = 2130969327;
        public static int range = 2130969442;
        public static int textColor = 2130969626;
        public static int textSize = 2130969639;
        public static int typeface = 2130969716;

        private attr() {
        }
    }

    public static final class color {
        public static int backblackline = 2131099677;
        public static int backbranco = 2131099678;
        public static int backcline = 2131099679;
        public static int backline = 2131099684;
        public static int backlinenew = 2131099685;
        public static int backprivacy = 2131099686;
        public static int black = 2131099687;
        public static int branco = 2131099688;
        public static int button_bgcolor = 2131099699;
        public static int button_ok_bgcolor = 2131099702;
        public static int colorAccent = 2131099707;
        public static int colorFAB = 2131099708;
        public static int colorPrimary = 2131099709;
        public static int colorPrimaryDark = 2131099710;
        public static int colortext = 2131099711;
        public static int dialog_cancel_bgcolor = 2131099761;
        public static int gray = 2131099770;
        public static int ic_launcher_background = 2131099773;
        public static int marron = 2131100206;
        public static int marron2 = 2131100207;
        public static int marron3 = 2131100208;
        public static int preto = 2131100430;
        public static int purple_200 = 2131100439;
        public static int purple_500 = 2131100440;
        public static int purple_700 = 2131100441;
        public static int teal_200 = 2131100454;
        public static int teal_700 = 2131100455;
        public static int transparent = 2131100458;
        public static int verde = 2131100459;
        public static int vermelho = 2131100460;
        public static int white = 2131100461;

        private color() {
        }
    }

    public static final class dimen {
        public static int app_bar_height = 2131165265;
        public static int fab_margin = 2131165331;
        public static int first = 2131165335;
        public static int metricPaddingY = 2131165765;
        public static int metricSize = 2131165766;
        public static int second = 2131165979;
        public static int textSize = 2131165980;
        public static int third = 2131165981;
        public static int width = 2131165990;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background = 2131230844;
        public static int bg_letter = 2131230845;
        public static int bg_tranparent = 2131230846;
        public static int heard = 2131230881;
        public static int ic_acerto = 2131230882;
        public static int ic_acorde = 2131230883;
        public static int ic_action_radio = 2131230884;
        public static int ic_assunt = 2131230886;
        public static int ic_bible = 2131230887;
        public static int ic_certo = 2131230888;
        public static int ic_congrecao = 2131230891;
        public static int ic_contato = 2131230892;
        public static int ic_corinho = 2131230893;
        public static int ic_dicionary = 2131230894;
        public static int ic_erro = 2131230895;
        public static int ic_error = 2131230896;
        public static int ic_evaluation = 2131230897;
        public static int ic_facebook = 2131230898;
        public static int ic_favorite = 2131230899;
        public static int ic_favorite_off = 2131230900;
        public static int ic_favorite_on = 2131230901;
        public static int ic_google_play = 2131230902;
        public static int ic_harpa = 2131230903;
        public static int ic_history = 2131230904;
        public static int ic_ladainha = 2131230906;
        public static int ic_launcher_background = 2131230907;
        public static int ic_light = 2131230908;
        public static int ic_maior = 2131230912;
        public static int ic_maismenos = 2131230913;
        public static int ic_menor = 2131230914;
        public static int ic_misterio = 2131230915;
        public static int ic_msg = 2131230916;
        public static int ic_name = 2131230921;
        public static int ic_new = 2131230922;
        public static int ic_nigh = 2131230923;
        public static int ic_night = 2131230924;
        public static int ic_notificacion = 2131230925;
        public static int ic_novo = 2131230926;
        public static int ic_old = 2131230927;
        public static int ic_oracrista = 2131230928;
        public static int ic_orar = 2131230929;
        public static int ic_oravida = 2131230930;
        public static int ic_pao = 2131230931;
        public static int ic_paodiario = 2131230932;
        public static int ic_pause = 2131230933;
        public static int ic_pause_menu = 2131230934;
        public static int ic_play = 2131230935;
        public static int ic_play_menu = 2131230936;
        public static int ic_playstore = 2131230937;
        public static int ic_plus = 2131230938;
        public static int ic_polity = 2131230939;
        public static int ic_prayer = 2131230940;
        public static int ic_private = 2131230941;
        public static int ic_quiz = 2131230942;
        public static int ic_quizbible = 2131230943;
        public static int ic_radio = 2131230944;
        public static int ic_salmos = 2131230945;
        public static int ic_search = 2131230946;
        public static int ic_share = 2131230948;
        public static int ic_sound = 2131230949;
        public static int ic_twitter = 2131230950;
        public static int ic_what = 2131230951;
        public static int ic_whatapp = 2131230952;
        public static int img_back = 2131230953;
        public static int img_backbranco = 2131230954;
        public static int img_backlinear = 2131230955;
        public static int imgn_verde = 2131230956;
        public static int imgn_vermelho = 2131230957;
        public static int logo = 2131230958;
        public static int privacidade = 2131231032;
        public static int splash = 2131231033;

        private drawable() {
        }
    }

    public static final class id {
        public static int DescrevaMsg = 2131296260;
        public static int EnviarEmail = 2131296261;
        public static int Nome = 2131296265;
        public static int TipoContato = 2131296273;
        public static int aceitar = 2131296308;
        public static int action_more = 2131296325;
        public static int action_searchable_activity = 2131296326;
        public static int ad_advertiser = 2131296330;
        public static int ad_app_icon = 2131296331;
        public static int ad_body = 2131296332;
        public static int ad_call_to_action = 2131296333;
        public static int ad_headline = 2131296334;
        public static int ad_media = 2131296335;
        public static int ad_price = 2131296336;
        public static int ad_stars = 2131296337;
        public static int ad_store = 2131296338;
        public static int ad_view_container = 2131296339;
        public static int app_bar = 2131296349;
        public static int btn_privacy = 2131296369;
        public static int btnshared = 2131296370;
        public static int card_view = 2131296373;
        public static int close = 2131296389;
        public static int container = 2131296393;
        public static int country_name = 2131296400;
        public static int country_photo = 2131296401;
        public static int dialog_cancel = 2131296419;
        public static int dialog_info = 2131296420;
        public static int dialog_msg = 2131296421;
        public static int dialog_ok = 2131296422;
        public static int fab = 2131296450;
        public static int fabmsg = 2131296451;
        public static int fb_contact = 2131296453;
        public static int fb_policitca = 2131296454;
        public static int fb_what = 2131296455;
        public static int fl_adplaceholder = 2131296466;
        public static int frame = 2131296471;
        public static int game_title = 2131296473;
        public static int ic_congrecao = 2131296487;
        public static int ic_ladainha = 2131296488;
        public static int ic_log = 2131296489;
        public static int ic_misterio = 2131296490;
        public static int ic_oracrista = 2131296491;
        public static int ic_orar = 2131296492;
        public static int ic_oravida = 2131296493;
        public static int ic_prayer = 2131296494;
        public static int ic_publicacao = 2131296495;
        public static int imageView = 2131296503;
        public static int imgIcon = 2131296504;
        public static int imgLight = 2131296505;
        public static int imgPlus = 2131296506;
        public static int imgmenor = 2131296507;
        public static int linear = 2131296524;
        public static int logoimg = 2131296527;
        public static int mainGrid = 2131296529;
        public static int privacy_settings = 2131296638;
        public static int privacyimg = 2131296639;
        public static int progressBar = 2131296640;
        public static int rclView = 2131296645;
        public static int retry_button = 2131296648;
        public static int scroll = 2131296661;
        public static int textView = 2131296732;
        public static int timer = 2131296743;
        public static int txtAssunt = 2131296759;
        public static int txtCap = 2131296760;
        public static int txtDate = 2131296761;
        public static int txtItem = 2131296762;
        public static int txtLetter = 2131296763;
        public static int txtMensage = 2131296764;
        public static int txtMsg = 2131296765;
        public static int txtTitle = 2131296766;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_my = 2131492892;
        public static int ad_unified = 2131492893;
        public static int banner_ad = 2131492895;
        public static int banner_adview = 2131492896;
        public static int begin = 2131492897;
        public static int card_view_presentation = 2131492900;
        public static int cardview_duplo = 2131492901;
        public static int cardview_line = 2131492902;
        public static int contato = 2131492903;
        public static int content_menu = 2131492904;
        public static int dialog_ad = 2131492921;
        public static int exit = 2131492922;
        public static int letterprayer = 2131492923;
        public static int menu_view = 2131492943;
        public static int paodiario = 2131492983;
        public static int pf_grid = 2131492984;
        public static int presentation_view = 2131492985;
        public static int privacy = 2131492986;
        public static int splash = 2131492990;

        private layout() {
        }
    }

    public static final class menu {
        public static int action_menu = 2131623936;
        public static int menu_searchable_activity = 2131623937;
        public static int popup_menu = 2131623938;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static int more_coins_text = 2131755008;

        private plurals() {
        }
    }

    public static final class raw {
        public static int cap0 = 2131820544;
        public static int cap1 = 2131820545;
        public static int cap2 = 2131820546;
        public static int cap3 = 2131820547;
        public static int cap4 = 2131820548;
        public static int cap5 = 2131820549;
        public static int cap6 = 2131820550;
        public static int cap7 = 2131820551;
        public static int cap8 = 2131820552;
        public static int ind0 = 2131820554;
        public static int ind1 = 2131820555;
        public static int ind2 = 2131820556;
        public static int life0 = 2131820557;
        public static int life1 = 2131820558;
        public static int life2 = 2131820559;
        public static int life3 = 2131820560;
        public static int life4 = 2131820561;
        public static int life5 = 2131820562;
        public static int life6 = 2131820563;
        public static int life7 = 2131820564;
        public static int life8 = 2131820565;
        public static int life9 = 2131820566;
        public static int mensege1 = 2131820567;
        public static int mensege10 = 2131820568;
        public static int mensege11 = 2131820569;
        public static int mensege12 = 2131820570;
        public static int mensege2 = 2131820571;
        public static int mensege3 = 2131820572;
        public static int mensege4 = 2131820573;
        public static int mensege5 = 2131820574;
        public static int mensege6 = 2131820575;
        public static int mensege7 = 2131820576;
        public static int mensege8 = 2131820577;
        public static int mensege9 = 2131820578;
        public static int pergunta = 2131820579;
        public static int prayer0 = 2131820580;
        public static int prayer1 = 2131820581;
        public static int prayer2 = 2131820582;
        public static int prayer3 = 2131820583;
        public static int prayer4 = 2131820584;
        public static int privacy = 2131820585;
        public static int vep0 = 2131820586;
        public static int vep1 = 2131820587;
        public static int vep2 = 2131820588;
        public static int vep3 = 2131820589;
        public static int vep4 = 2131820590;
        public static int vep5 = 2131820591;
        public static int vep6 = 2131820592;
        public static int vep7 = 2131820593;

        private raw() {
        }
    }

    public static final class string {
        public static int a1 = 2131886080;
        public static int a2 = 2131886081;
        public static int a3 = 2131886082;
        public static int a4 = 2131886083;
        public static int a5 = 2131886084;
        public static int aceitar = 2131886112;
        public static int ad_attribution = 2131886113;
        public static int app_name = 2131886115;
        public static int banner_ad_unit_id = 2131886117;
        public static int close = 2131886128;
        public static int default_coin_text = 2131886148;
        public static int default_notification_channel_id = 2131886149;
        public static int default_notification_channel_name = 2131886150;
        public static int default_web_client_id = 2131886151;
        public static int dialog_text = 2131886152;
        public static int dom = 2131886153;
        public static int downlaod_free = 2131886154;
        public static int failed = 2131886160;
        public static int fcm_message = 2131886165;
        public static int feed_date_format = 2131886166;
        public static int feedbackmessagebody_format = 2131886167;
        public static int fetch = 2131886168;
        public static int fiels_vazio = 2131886169;
        public static int firebase_database_url = 2131886170;
        public static int gcm_defaultSenderId = 2131886171;
        public static int google_api_key = 2131886172;
        public static int google_app_id = 2131886173;
        public static int google_crash_reporting_api_key = 2131886174;
        public static int google_storage_bucket = 2131886175;
        public static int id_admob_unit = 2131886178;
        public static int impossible_game = 2131886179;
        public static int interstitial_ad_premio_id = 2131886180;
        public static int interstitial_ad_sample = 2131886181;
        public static int interstitial_ad_unit_id = 2131886182;
        public static int loading = 2131886184;
        public static int log_token = 2131886185;
        public static int menu_private = 2131886224;
        public static int menu_share = 2131886225;
        public static int menu_shared = 2131886226;
        public static int more_menu = 2131886227;
        public static int msg_subscribe_failed = 2131886228;
        public static int msg_subscribed = 2131886229;
        public static int msg_token_fmt = 2131886230;
        public static int native_ad_id = 2131886293;
        public static int negative_button_text = 2131886297;
        public static int next_level = 2131886298;
        public static int no_conecte = 2131886299;
        public static int no_mensage = 2131886300;
        public static int persmission = 2131886316;
        public static int price_prefix = 2131886317;
        public static int privacy = 2131886318;
        public static int privacy_settings = 2131886319;
        public static int project_id = 2131886320;
        public static int qua = 2131886321;
        public static int qui = 2131886322;
        public static int quickstart_message = 2131886323;
        public static int register = 2131886324;
        public static int retry_button_text = 2131886325;
        public static int sab = 2131886333;
        public static int search_hint = 2131886334;
        public static int search_settings = 2131886336;
        public static int seg = 2131886340;
        public static int sex = 2131886341;
        public static int share_whatsapp = 2131886342;
        public static int shared = 2131886343;
        public static int start_level = 2131886346;
        public static int subscribe_to_weather = 2131886348;
        public static int succeeded = 2131886349;
        public static int ter = 2131886350;
        public static int textprivacy = 2131886351;
        public static int title_activity_teste = 2131886352;
        public static int txtalimentodiario = 2131886353;
        public static int txtdiario = 2131886354;
        public static int txtic_congrecao = 2131886355;
        public static int txtic_ladainha = 2131886356;
        public static int txtic_misterio = 2131886357;
        public static int txtic_oracrista = 2131886358;
        public static int txtic_orar = 2131886359;
        public static int txtic_oravida = 2131886360;
        public static int txtic_prayer = 2131886361;
        public static int txtquestion = 2131886362;
        public static int txtradio = 2131886363;
        public static int txtshared = 2131886364;
        public static int txttimer = 2131886365;
        public static int video_starting_in_text = 2131886366;
        public static int yes = 2131886368;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951627;
        public static int AppTheme_AdAttribution = 2131951628;
        public static int AppTheme_AppBarOverlay = 2131951629;
        public static int Theme_Catecismo = 2131952164;

        private style() {
        }
    }

    public static final class styleable {
        public static int CircularMeter_metricSize;
        public static int CircularMeter_metricText = 1;
        public static int CircularMeter_range = 2;
        public static int CircularMeter_textColor = 3;
        public static int CircularMeter_textSize = 4;
        public static int CircularMeter_typeface = 5;
        public static int[] CircularMeter = {2130969326, 2130969327, 2130969442, 2130969626, 2130969639, 2130969716};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int remote_config_defaults = 2132082693;

        private xml() {
        }
    }
}
