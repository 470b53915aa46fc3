/*
 * Maps Android layout resource ids and view tags to the data binding classes that wrap inflated
 * views. getDataBinder looks up a resource id in layoutIds to get a dense internal number from 1
 * to 156. It then requires the root view to carry a tag and splits the number into blocks of 50,
 * handing it to one of four createBindingGroup methods. Each of these compares the tag with the
 * expected "layout/…_0" string and either constructs the matching binding or throws. LayoutTags
 * holds the reverse table, tag string to resource id, which getLayoutId reads. Both tables are
 * static and filled once in static initializers; after class loading the shown code only reads
 * them.
 */
package com.eldaza.money;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AccountCardBinding;
import app.databinding.ActionBarBinding;
import app.databinding.ActivityAboutBinding;
import app.databinding.ActivityBackupFileBinding;
import app.databinding.ActivityDetailMsgBinding;
import app.databinding.ActivityTradeListBinding;
import app.databinding.AddButtonBinding;
import app.databinding.AmountBindingImpl;
import app.databinding.BackupSettingsBinding;
import app.databinding.BarChartBinding;
import app.databinding.BarChartBinding2;
import app.databinding.BarChartBindingImpl;
import app.databinding.BaseLayoutBindingImpl;
import app.databinding.BillItemBinding;
import app.databinding.BindMobileBinding2;
import app.databinding.BookEditBinding;
import app.databinding.BookItemBindingImpl;
import app.databinding.BookPageBinding;
import app.databinding.BookPageBinding2;
import app.databinding.BookSwitcherBinding;
import app.databinding.BudgetAllAddBindingImpl;
import app.databinding.BudgetEditBindingImpl;
import app.databinding.BudgetItemBinding2;
import app.databinding.BudgetItemImplBinding;
import app.databinding.BudgetMainBindingImpl;
import app.databinding.BudgetSettingBinding;
import app.databinding.BudgetSettingBinding2;
import app.databinding.CalendarBinding2;
import app.databinding.CalendarBindingImpl;
import app.databinding.CalendarDialogBinding;
import app.databinding.CalendarPageBinding2;
import app.databinding.CalendarSummaryBinding;
import app.databinding.CardBindingImpl;
import app.databinding.CardItemBinding2;
import app.databinding.CardItemBinding3;
import app.databinding.CategoryAddItemBindingImpl;
import app.databinding.CategoryHeadBindingImpl;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.CategoryPageBinding;
import app.databinding.CategoryPieBindingImpl;
import app.databinding.CategoryTextImplBinding;
import app.databinding.ChartBindingImpl;
import app.databinding.CheapCardBinding;
import app.databinding.CheckBoxToolbarImplBinding;
import app.databinding.ContentGridBinding;
import app.databinding.CustomListBindingImpl;
import app.databinding.DateRangeFilterBinding;
import app.databinding.DateResultBinding;
import app.databinding.DialogAgreeBinding;
import app.databinding.DownloadBinding;
import app.databinding.DownloadBinding2;
import app.databinding.DownloadStoreBinding;
import app.databinding.EditContentBinding;
import app.databinding.EditRemarkBinding;
import app.databinding.EmptyLayoutBinding;
import app.databinding.EmptyRecyclerBinding;
import app.databinding.ExportBinding;
import app.databinding.FeedbackBinding;
import app.databinding.FingerLockBinding;
import app.databinding.FlexTagsBindingImpl;
import app.databinding.FontBindingImpl;
import app.databinding.FragmentListBinding;
import app.databinding.FundChooseBindingImpl;
import app.databinding.FundImplBinding;
import app.databinding.FundWidgetBindingImpl;
import app.databinding.HeadTitleBinding;
import app.databinding.IconFrameBinding;
import app.databinding.IconItemBindingImpl;
import app.databinding.IconTitleBinding;
import app.databinding.InOutListBinding;
import app.databinding.ItemEditBinding;
import app.databinding.KeypadEntryBinding;
import app.databinding.LineChartBinding2;
import app.databinding.LineChartBindingImpl;
import app.databinding.LinearRootAltBinding;
import app.databinding.LinearRootBinding;
import app.databinding.ListActivityBinding;
import app.databinding.ListModeBindingImpl;
import app.databinding.ListScreenBinding;
import app.databinding.LoginBinding2;
import app.databinding.LoginBinding3;
import app.databinding.LoginBindingImpl;
import app.databinding.LoginBindingImpl2;
import app.databinding.LoginFormBinding;
import app.databinding.LottieEmptyBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.MainBinding2;
import app.databinding.MenuItemBinding;
import app.databinding.MessageBinding;
import app.databinding.MoneyEntryLayoutBinding;
import app.databinding.MoneyEntryScrollBinding;
import app.databinding.MonthFilterBinding;
import app.databinding.NoneItemBindingImpl;
import app.databinding.OverviewCardBinding;
import app.databinding.PasswordBinding;
import app.databinding.PatternLockBinding;
import app.databinding.PatternLockBinding3;
import app.databinding.PayBinding;
import app.databinding.PayCardBinding;
import app.databinding.PayHintListBinding;
import app.databinding.ProfileHeadBindingImpl;
import app.databinding.ProgressItemBinding2;
import app.databinding.ProgressItemBinding3;
import app.databinding.QuestionCardBinding;
import app.databinding.RankMoreBindingImpl;
import app.databinding.RecordEditBinding;
import app.databinding.RecyclerBinding3;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerBindingImpl2;
import app.databinding.RecyclerDialogBinding;
import app.databinding.RecyclerDialogBinding2;
import app.databinding.RecyclerToolbarImplBinding;
import app.databinding.RegisterActivityBinding;
import app.databinding.ResultCardBinding;
import app.databinding.SaveRecyclerBinding;
import app.databinding.SearchBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.SettingsBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.SignRadioBinding;
import app.databinding.SquareAddVideoBinding;
import app.databinding.StatisticsBinding2;
import app.databinding.StatisticsBindingImpl;
import app.databinding.StatisticsItemBinding;
import app.databinding.StatusItemBindingImpl;
import app.databinding.StatusItemBindingImpl2;
import app.databinding.SubTitleItemBindingImpl;
import app.databinding.SummaryBindingImpl;
import app.databinding.SummaryCardBinding;
import app.databinding.SwitchItemBindingImpl;
import app.databinding.TabPagerBinding;
import app.databinding.ThreeOptionBinding;
import app.databinding.TipDialogBinding;
import app.databinding.TitleDescBinding;
import app.databinding.TitleDescBinding2;
import app.databinding.TitleDescBindingImpl;
import app.databinding.TitleItemBinding;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ToolbarEditListBinding;
import app.databinding.ToolbarListBinding2;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.TradeBinding;
import app.databinding.TradeSummaryBinding;
import app.databinding.TransactionItemBinding;
import app.databinding.TransactionItemBinding2;
import app.databinding.UserProfileBindingImpl;
import app.databinding.VhBudgetTitleBinding;
import app.databinding.VhDayInOutHeadBinding;
import app.databinding.VhFundHead2Binding;
import app.databinding.VhSearchDateBinding;
import app.databinding.VhTradeSimpleCardBinding;
import app.databinding.VideoImageBinding;
import app.databinding.VideoItemBinding;
import app.databinding.ViewCategoryAddBinding;
import app.databinding.ViewItemEditMoneyBinding;
import app.databinding.ViewPagerDetailBinding;
import app.databinding.ViewTradeDetailBinding;
import app.databinding.WebBindingImpl;

/**
 * Subclass of the data binding library's DataBinderMapper; the framework calls its overrides to
 * turn layout ids and tags into ViewDataBinding instances. It holds no instance state: every field
 * is a static constant or a static table, so any number of instances behave alike. Adding a layout
 * means changing four places in step: a new LAYOUT_ constant with the next free number, a put into
 * layoutIds, a case in the createBindingGroup method its number selects, and its tag string in
 * LayoutTags.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1 rather than 0 because layoutIds.get returns 0 for a resource id it
   * does not hold, and getDataBinder treats any value not above 0 as unknown. The constants are
   * static final ints, which is what lets them serve as case labels in the group switches.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Value 2 gives group (2 - 1) / 50 = 0, so this layout is built in createBindingGroup1, together
   * with every number from 1 to 50.
   */
  private static final int LAYOUT_ACTIVITYBACKUPFILE = 2;

  /**
   * Constant names drop the underscores of the layout name, so activity_bind_mobile becomes
   * ACTIVITYBINDMOBILE; the tag string in its case keeps the underscores.
   */
  private static final int LAYOUT_ACTIVITYBINDMOBILE = 3;

  private static final int LAYOUT_ACTIVITYBOOK = 4;

  private static final int LAYOUT_ACTIVITYBOOKRECORD = 5;

  private static final int LAYOUT_ACTIVITYBOOKSORT = 6;

  private static final int LAYOUT_ACTIVITYBUDGET = 7;

  private static final int LAYOUT_ACTIVITYBUDGETRECORD = 8;

  /**
   * Number 9 is one of two entries whose layout has both a "layout/" and a "layout-land/" tag. One
   * internal number serves both variants, and the case chooses the binding class by tag.
   */
  private static final int LAYOUT_ACTIVITYCALENDAR = 9;

  private static final int LAYOUT_ACTIVITYCARDBG = 10;

  private static final int LAYOUT_ACTIVITYCATEGORYLIST = 11;

  private static final int LAYOUT_ACTIVITYCATEGORYNEW = 12;

  private static final int LAYOUT_ACTIVITYDETAIL = 13;

  private static final int LAYOUT_ACTIVITYDETAILMSG = 14;

  private static final int LAYOUT_ACTIVITYDIARYINTRO = 15;

  private static final int LAYOUT_ACTIVITYEXPORTEXCEL = 16;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 17;

  private static final int LAYOUT_ACTIVITYFINGER = 18;

  private static final int LAYOUT_ACTIVITYFONTLIST = 19;

  /**
   * Number 20, like every value from 1 to 50, is handled in createBindingGroup1. Reusing a number
   * that is already taken would make two layouts share one case and one binding class.
   */
  private static final int LAYOUT_ACTIVITYFUND = 20;

  private static final int LAYOUT_ACTIVITYFUNDADD = 21;

  private static final int LAYOUT_ACTIVITYFUNDCONFIG = 22;

  private static final int LAYOUT_ACTIVITYFUNDDETAIL = 23;

  private static final int LAYOUT_ACTIVITYFUNDHIDDEN = 24;

  private static final int LAYOUT_ACTIVITYFUNDRECORD = 25;

  private static final int LAYOUT_ACTIVITYFUNDSORT = 26;

  private static final int LAYOUT_ACTIVITYFUNDTRANSFER = 27;

  private static final int LAYOUT_ACTIVITYIMAGE = 28;

  private static final int LAYOUT_ACTIVITYINOUT = 29;

  private static final int LAYOUT_ACTIVITYLENDLIST = 30;

  private static final int LAYOUT_ACTIVITYLENDRECORD = 31;

  private static final int LAYOUT_ACTIVITYLOAN = 32;

  private static final int LAYOUT_ACTIVITYLOGIN = 33;

  /**
   * activity_main is number 34, inside group 0, so its binding is constructed by
   * createBindingGroup1 like the other activity_ layouts up to 50.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 34;

  private static final int LAYOUT_ACTIVITYMEMORYINTRO = 35;

  private static final int LAYOUT_ACTIVITYPATTERNCONFIRM = 36;

  private static final int LAYOUT_ACTIVITYPAY = 37;

  private static final int LAYOUT_ACTIVITYPRIVACY = 38;

  private static final int LAYOUT_ACTIVITYRANK = 39;

  private static final int LAYOUT_ACTIVITYRECOG = 40;

  /**
   * Number 41 is the second layout with two tagged variants. Its case tests the landscape tag
   * first and the portrait tag second.
   */
  private static final int LAYOUT_ACTIVITYRECORD = 41;

  private static final int LAYOUT_ACTIVITYREGISTER = 42;

  private static final int LAYOUT_ACTIVITYRESETPW = 43;

  /**
   * Number 44 is handled in createBindingGroup1 because (44 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYROOT = 44;

  private static final int LAYOUT_ACTIVITYSCOREFEED = 45;

  private static final int LAYOUT_ACTIVITYSEARCH = 46;

  private static final int LAYOUT_ACTIVITYSETTING = 47;

  private static final int LAYOUT_ACTIVITYSIGNLIST = 48;

  private static final int LAYOUT_ACTIVITYSTATISTICS = 49;

  /**
   * This is the last number of group 0: (50 - 1) / 50 = 0, so it still dispatches to
   * createBindingGroup1. Renumbering it to 51 would send it to createBindingGroup2, which has no
   * case for it and would return null.
   */
  private static final int LAYOUT_ACTIVITYSTYLETRADE = 50;

  /**
   * This is the first number of group 1: (51 - 1) / 50 = 1, so createBindingGroup2 must hold its
   * case.
   */
  private static final int LAYOUT_ACTIVITYTEXTINTRO = 51;

  private static final int LAYOUT_ACTIVITYTRADELIST = 52;

  private static final int LAYOUT_ACTIVITYTRAVEL = 53;

  private static final int LAYOUT_ACTIVITYUPDATEPW = 54;

  private static final int LAYOUT_ACTIVITYUSERINFO = 55;

  private static final int LAYOUT_ACTIVITYWEB = 56;

  /**
   * Number 57 falls in group 1, so its case sits in createBindingGroup2 alongside the other
   * activity_webdav layouts, 58 and 59.
   */
  private static final int LAYOUT_ACTIVITYWEBDAV = 57;

  private static final int LAYOUT_ACTIVITYWEBDAVCHECK = 58;

  private static final int LAYOUT_ACTIVITYWEBDAVCUSTOM = 59;

  /**
   * Numbering runs in alphabetical order of the layout names, here moving on from the activity_
   * layouts to category_head_vh. Inserting a new layout in the middle would shift every later
   * number, so appending at the end changes less.
   */
  private static final int LAYOUT_CATEGORYHEADVH = 60;

  /**
   * Number 61 falls in group 1 because (61 - 1) / 50 = 1, so its case is in createBindingGroup2.
   */
  private static final int LAYOUT_DA = 61;

  private static final int LAYOUT_DIALOGDATEPICKER = 62;

  private static final int LAYOUT_FRAGMENTCATEGORY = 63;

  private static final int LAYOUT_FRAGMENTIMAGE = 64;

  /**
   * The fragment_ layouts take numbers 63 to 66, all still inside createBindingGroup2.
   */
  private static final int LAYOUT_FRAGMENTLIST = 65;

  private static final int LAYOUT_FRAGMENTPIE = 66;

  /**
   * Number 67 starts the vh_ layouts, which run to 130 and so span createBindingGroup2 and
   * createBindingGroup3.
   */
  private static final int LAYOUT_VHBANK = 67;

  private static final int LAYOUT_VHBOOK = 68;

  private static final int LAYOUT_VHBOOKADD = 69;

  private static final int LAYOUT_VHBOOKHORIZATION = 70;

  private static final int LAYOUT_VHBOOKHORIZATIONADD = 71;

  private static final int LAYOUT_VHBUDGET = 72;

  private static final int LAYOUT_VHBUDGETADD = 73;

  private static final int LAYOUT_VHBUDGETALLADD = 74;

  private static final int LAYOUT_VHBUDGETHEAD = 75;

  private static final int LAYOUT_VHBUDGETMAIN = 76;

  /**
   * The layout name vh_budget_main_2 already ends in a digit. Its constant only drops the
   * underscores, so the name stays distinct from VHBUDGETMAIN at 76.
   */
  private static final int LAYOUT_VHBUDGETMAIN2 = 77;

  private static final int LAYOUT_VHBUDGETTITLE = 78;

  private static final int LAYOUT_VHCALENDAR = 79;

  private static final int LAYOUT_VHCALENDARFLAT = 80;

  private static final int LAYOUT_VHCARDBG = 81;

  private static final int LAYOUT_VHCATEGORY = 82;

  private static final int LAYOUT_VHCATEGORYADD = 83;

  private static final int LAYOUT_VHCATEGORYICON = 84;

  private static final int LAYOUT_VHCATEGORYPERCENT = 85;

  private static final int LAYOUT_VHCATEGORYPIE = 86;

  private static final int LAYOUT_VHCATEGORYTEXT = 87;

  private static final int LAYOUT_VHCATEGORYTRADELINE = 88;

  private static final int LAYOUT_VHCHART = 89;

  private static final int LAYOUT_VHDAYINOUT = 90;

  private static final int LAYOUT_VHDAYINOUTHEAD = 91;

  private static final int LAYOUT_VHDAYLINECHART = 92;

  /**
   * Number 93 gives (93 - 1) / 50 = 1, keeping this layout in createBindingGroup2.
   */
  private static final int LAYOUT_VHEMPTY = 93;

  private static final int LAYOUT_VHEMPTYFUND = 94;

  private static final int LAYOUT_VHEMPTYFUNDDETAIL = 95;

  private static final int LAYOUT_VHEND = 96;

  private static final int LAYOUT_VHFEEDBACKFUND = 97;

  private static final int LAYOUT_VHFILE = 98;

  private static final int LAYOUT_VHFONT = 99;

  /**
   * This is the last number of group 1: (100 - 1) / 50 = 1, so vh_fund is built by
   * createBindingGroup2, not createBindingGroup3.
   */
  private static final int LAYOUT_VHFUND = 100;

  /**
   * This is the first number of group 2: (101 - 1) / 50 = 2, so createBindingGroup3 must hold its
   * case.
   */
  private static final int LAYOUT_VHFUNDCHART = 101;

  private static final int LAYOUT_VHFUNDCHOOSE = 102;

  private static final int LAYOUT_VHFUNDDETAILHEAD = 103;

  private static final int LAYOUT_VHFUNDHEAD = 104;

  /**
   * As with VHBUDGETMAIN2, the trailing 2 comes from the layout name vh_fund_head_2, and the
   * constant stays distinct from VHFUNDHEAD at 104.
   */
  private static final int LAYOUT_VHFUNDHEAD2 = 105;

  private static final int LAYOUT_VHFUNDHIDE = 106;

  private static final int LAYOUT_VHFUNDTIP = 107;

  private static final int LAYOUT_VHFUNDWIDGET = 108;

  private static final int LAYOUT_VHICON = 109;

  private static final int LAYOUT_VHIMAGE = 110;

  private static final int LAYOUT_VHLEND = 111;

  private static final int LAYOUT_VHLISTMODE = 112;

  private static final int LAYOUT_VHMONTHBARCHART = 113;

  private static final int LAYOUT_VHRANKHEAD = 114;

  private static final int LAYOUT_VHRANKMORE = 115;

  private static final int LAYOUT_VHSEARCHBOOK = 116;

  private static final int LAYOUT_VHSEARCHDATE = 117;

  private static final int LAYOUT_VHSEARCHRESULT = 118;

  private static final int LAYOUT_VHSIGN = 119;

  private static final int LAYOUT_VHSTATISTICS = 120;

  private static final int LAYOUT_VHTODO = 121;

  /**
   * Number 122 gives (122 - 1) / 50 = 2, so it is handled in createBindingGroup3.
   */
  private static final int LAYOUT_VHTRADE = 122;

  private static final int LAYOUT_VHTRADEBARCHART = 123;

  private static final int LAYOUT_VHTRADECARD = 124;

  private static final int LAYOUT_VHTRADEHEAD = 125;

  private static final int LAYOUT_VHTRADEHEADSIMPLE = 126;

  private static final int LAYOUT_VHTRADEINOUTCARD = 127;

  private static final int LAYOUT_VHTRADEITEMS = 128;

  private static final int LAYOUT_VHTRADELINECHART = 129;

  private static final int LAYOUT_VHTRADESIMPLECARD = 130;

  /**
   * Number 131 starts the view_ layouts, which run to 156 and span createBindingGroup3 and
   * createBindingGroup4.
   */
  private static final int LAYOUT_VIEWBANKLIST = 131;

  private static final int LAYOUT_VIEWBOOKLIST = 132;

  private static final int LAYOUT_VIEWCATEGORY = 133;

  private static final int LAYOUT_VIEWCATEGORYADD = 134;

  private static final int LAYOUT_VIEWCATEGORYDIALOG = 135;

  private static final int LAYOUT_VIEWCUSTOMICONLIST = 136;

  private static final int LAYOUT_VIEWDIARYLISTIMAGE = 137;

  private static final int LAYOUT_VIEWDRAWER = 138;

  private static final int LAYOUT_VIEWEDITTEXT = 139;

  private static final int LAYOUT_VIEWEXTRA = 140;

  private static final int LAYOUT_VIEWITEM = 141;

  private static final int LAYOUT_VIEWITEMEDIT = 142;

  private static final int LAYOUT_VIEWITEMEDITMONEY = 143;

  private static final int LAYOUT_VIEWITEMMENU = 144;

  private static final int LAYOUT_VIEWITEMSEARCHBOOK = 145;

  private static final int LAYOUT_VIEWITEMSTATIC = 146;

  private static final int LAYOUT_VIEWITEMSWITCH = 147;

  private static final int LAYOUT_VIEWKEYBOARDMONEY = 148;

  private static final int LAYOUT_VIEWOTHERAPP = 149;

  /**
   * This is the last number of group 2: (150 - 1) / 50 = 2, so view_pattern stays in
   * createBindingGroup3.
   */
  private static final int LAYOUT_VIEWPATTERN = 150;

  /**
   * This is the first number of group 3: (151 - 1) / 50 = 3, so createBindingGroup4 must hold its
   * case.
   */
  private static final int LAYOUT_VIEWPAY = 151;

  private static final int LAYOUT_VIEWRECORDREMARK = 152;

  /**
   * Number 153 is the third of the six numbers that createBindingGroup4 handles.
   */
  private static final int LAYOUT_VIEWREMOTE = 153;

  private static final int LAYOUT_VIEWREMOTEUPGRADE = 154;

  private static final int LAYOUT_VIEWSTARS = 155;

  /**
   * This is the highest internal number and equals the count of layouts in layoutIds. (156 - 1) /
   * 50 = 3 is the largest group value, which is why getDataBinder switches on 0 to 3 only. A new
   * layout could take numbers up to 200 before needing a fifth group.
   */
  private static final int LAYOUT_VIEWTRADEDETAIL = 156;

  /**
   * Translates R.layout resource ids, which are large build-assigned integers, into the dense
   * numbers 1 to 156 above, so getDataBinder can divide them into groups. The initial capacity of
   * 156 equals the number of puts below, so the array does not need to grow while the static block
   * runs. A resource id that was never put reads back as 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(156);

  static {
    // Each put pairs a layout's resource id with its internal number. Each resource id appears in
    // only one put, so no later put overwrites an earlier one.
    layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIds.put(R.layout.activity_backup_file, LAYOUT_ACTIVITYBACKUPFILE);
    layoutIds.put(R.layout.activity_bind_mobile, LAYOUT_ACTIVITYBINDMOBILE);
    layoutIds.put(R.layout.activity_book, LAYOUT_ACTIVITYBOOK);
    layoutIds.put(R.layout.activity_book_record, LAYOUT_ACTIVITYBOOKRECORD);
    layoutIds.put(R.layout.activity_book_sort, LAYOUT_ACTIVITYBOOKSORT);
    layoutIds.put(R.layout.activity_budget, LAYOUT_ACTIVITYBUDGET);
    layoutIds.put(R.layout.activity_budget_record, LAYOUT_ACTIVITYBUDGETRECORD);
    // activity_calendar is entered once even though two tags exist for it. Its portrait and
    // landscape variants share one resource id, and the tag decides between them later.
    layoutIds.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    layoutIds.put(R.layout.activity_card_bg, LAYOUT_ACTIVITYCARDBG);
    layoutIds.put(R.layout.activity_category_list, LAYOUT_ACTIVITYCATEGORYLIST);
    layoutIds.put(R.layout.activity_category_new, LAYOUT_ACTIVITYCATEGORYNEW);
    layoutIds.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    layoutIds.put(R.layout.activity_detail_msg, LAYOUT_ACTIVITYDETAILMSG);
    layoutIds.put(R.layout.activity_diary_intro, LAYOUT_ACTIVITYDIARYINTRO);
    layoutIds.put(R.layout.activity_export_excel, LAYOUT_ACTIVITYEXPORTEXCEL);
    layoutIds.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    layoutIds.put(R.layout.activity_finger, LAYOUT_ACTIVITYFINGER);
    layoutIds.put(R.layout.activity_font_list, LAYOUT_ACTIVITYFONTLIST);
    layoutIds.put(R.layout.activity_fund, LAYOUT_ACTIVITYFUND);
    layoutIds.put(R.layout.activity_fund_add, LAYOUT_ACTIVITYFUNDADD);
    layoutIds.put(R.layout.activity_fund_config, LAYOUT_ACTIVITYFUNDCONFIG);
    layoutIds.put(R.layout.activity_fund_detail, LAYOUT_ACTIVITYFUNDDETAIL);
    layoutIds.put(R.layout.activity_fund_hidden, LAYOUT_ACTIVITYFUNDHIDDEN);
    layoutIds.put(R.layout.activity_fund_record, LAYOUT_ACTIVITYFUNDRECORD);
    layoutIds.put(R.layout.activity_fund_sort, LAYOUT_ACTIVITYFUNDSORT);
    layoutIds.put(R.layout.activity_fund_transfer, LAYOUT_ACTIVITYFUNDTRANSFER);
    layoutIds.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    layoutIds.put(R.layout.activity_in_out, LAYOUT_ACTIVITYINOUT);
    layoutIds.put(R.layout.activity_lend_list, LAYOUT_ACTIVITYLENDLIST);
    layoutIds.put(R.layout.activity_lend_record, LAYOUT_ACTIVITYLENDRECORD);
    layoutIds.put(R.layout.activity_loan, LAYOUT_ACTIVITYLOAN);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_memory_intro, LAYOUT_ACTIVITYMEMORYINTRO);
    layoutIds.put(R.layout.activity_pattern_confirm, LAYOUT_ACTIVITYPATTERNCONFIRM);
    layoutIds.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    layoutIds.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    layoutIds.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    layoutIds.put(R.layout.activity_recog, LAYOUT_ACTIVITYRECOG);
    // Like activity_calendar, activity_record has one resource id for two tagged variants, so it
    // needs only this one put.
    layoutIds.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    layoutIds.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    layoutIds.put(R.layout.activity_reset_pw, LAYOUT_ACTIVITYRESETPW);
    layoutIds.put(R.layout.activity_root, LAYOUT_ACTIVITYROOT);
    layoutIds.put(R.layout.activity_score_feed, LAYOUT_ACTIVITYSCOREFEED);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIds.put(R.layout.activity_sign_list, LAYOUT_ACTIVITYSIGNLIST);
    layoutIds.put(R.layout.activity_statistics, LAYOUT_ACTIVITYSTATISTICS);
    // activity_style_trade receives 50, the last number routed to createBindingGroup1.
    layoutIds.put(R.layout.activity_style_trade, LAYOUT_ACTIVITYSTYLETRADE);
    // activity_text_intro receives 51, the first number routed to createBindingGroup2.
    layoutIds.put(R.layout.activity_text_intro, LAYOUT_ACTIVITYTEXTINTRO);
    layoutIds.put(R.layout.activity_trade_list, LAYOUT_ACTIVITYTRADELIST);
    layoutIds.put(R.layout.activity_travel, LAYOUT_ACTIVITYTRAVEL);
    layoutIds.put(R.layout.activity_update_pw, LAYOUT_ACTIVITYUPDATEPW);
    layoutIds.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    layoutIds.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutIds.put(R.layout.activity_webdav, LAYOUT_ACTIVITYWEBDAV);
    layoutIds.put(R.layout.activity_webdav_check, LAYOUT_ACTIVITYWEBDAVCHECK);
    layoutIds.put(R.layout.activity_webdav_custom, LAYOUT_ACTIVITYWEBDAVCUSTOM);
    layoutIds.put(R.layout.category_head_vh, LAYOUT_CATEGORYHEADVH);
    // The layout da is listed like any other; it receives 61 and lands in group 1.
    layoutIds.put(R.layout.da, LAYOUT_DA);
    layoutIds.put(R.layout.dialog_date_picker, LAYOUT_DIALOGDATEPICKER);
    layoutIds.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    layoutIds.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    layoutIds.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    layoutIds.put(R.layout.fragment_pie, LAYOUT_FRAGMENTPIE);
    // vh_bank receives 67, the first of the vh_ layouts, still routed to createBindingGroup2.
    layoutIds.put(R.layout.vh_bank, LAYOUT_VHBANK);
    layoutIds.put(R.layout.vh_book, LAYOUT_VHBOOK);
    layoutIds.put(R.layout.vh_book_add, LAYOUT_VHBOOKADD);
    layoutIds.put(R.layout.vh_book_horization, LAYOUT_VHBOOKHORIZATION);
    layoutIds.put(R.layout.vh_book_horization_add, LAYOUT_VHBOOKHORIZATIONADD);
    layoutIds.put(R.layout.vh_budget, LAYOUT_VHBUDGET);
    layoutIds.put(R.layout.vh_budget_add, LAYOUT_VHBUDGETADD);
    layoutIds.put(R.layout.vh_budget_all_add, LAYOUT_VHBUDGETALLADD);
    layoutIds.put(R.layout.vh_budget_head, LAYOUT_VHBUDGETHEAD);
    layoutIds.put(R.layout.vh_budget_main, LAYOUT_VHBUDGETMAIN);
    layoutIds.put(R.layout.vh_budget_main_2, LAYOUT_VHBUDGETMAIN2);
    layoutIds.put(R.layout.vh_budget_title, LAYOUT_VHBUDGETTITLE);
    layoutIds.put(R.layout.vh_calendar, LAYOUT_VHCALENDAR);
    layoutIds.put(R.layout.vh_calendar_flat, LAYOUT_VHCALENDARFLAT);
    layoutIds.put(R.layout.vh_card_bg, LAYOUT_VHCARDBG);
    layoutIds.put(R.layout.vh_category, LAYOUT_VHCATEGORY);
    layoutIds.put(R.layout.vh_category_add, LAYOUT_VHCATEGORYADD);
    layoutIds.put(R.layout.vh_category_icon, LAYOUT_VHCATEGORYICON);
    layoutIds.put(R.layout.vh_category_percent, LAYOUT_VHCATEGORYPERCENT);
    layoutIds.put(R.layout.vh_category_pie, LAYOUT_VHCATEGORYPIE);
    layoutIds.put(R.layout.vh_category_text, LAYOUT_VHCATEGORYTEXT);
    layoutIds.put(R.layout.vh_category_trade_line, LAYOUT_VHCATEGORYTRADELINE);
    layoutIds.put(R.layout.vh_chart, LAYOUT_VHCHART);
    layoutIds.put(R.layout.vh_day_in_out, LAYOUT_VHDAYINOUT);
    layoutIds.put(R.layout.vh_day_in_out_head, LAYOUT_VHDAYINOUTHEAD);
    layoutIds.put(R.layout.vh_day_line_chart, LAYOUT_VHDAYLINECHART);
    layoutIds.put(R.layout.vh_empty, LAYOUT_VHEMPTY);
    layoutIds.put(R.layout.vh_empty_fund, LAYOUT_VHEMPTYFUND);
    layoutIds.put(R.layout.vh_empty_fund_detail, LAYOUT_VHEMPTYFUNDDETAIL);
    layoutIds.put(R.layout.vh_end, LAYOUT_VHEND);
    layoutIds.put(R.layout.vh_feedback_fund, LAYOUT_VHFEEDBACKFUND);
    layoutIds.put(R.layout.vh_file, LAYOUT_VHFILE);
    layoutIds.put(R.layout.vh_font, LAYOUT_VHFONT);
    // vh_fund receives 100, the last number for createBindingGroup2.
    layoutIds.put(R.layout.vh_fund, LAYOUT_VHFUND);
    // vh_fund_chart receives 101, the first number for createBindingGroup3.
    layoutIds.put(R.layout.vh_fund_chart, LAYOUT_VHFUNDCHART);
    layoutIds.put(R.layout.vh_fund_choose, LAYOUT_VHFUNDCHOOSE);
    layoutIds.put(R.layout.vh_fund_detail_head, LAYOUT_VHFUNDDETAILHEAD);
    layoutIds.put(R.layout.vh_fund_head, LAYOUT_VHFUNDHEAD);
    layoutIds.put(R.layout.vh_fund_head_2, LAYOUT_VHFUNDHEAD2);
    layoutIds.put(R.layout.vh_fund_hide, LAYOUT_VHFUNDHIDE);
    layoutIds.put(R.layout.vh_fund_tip, LAYOUT_VHFUNDTIP);
    layoutIds.put(R.layout.vh_fund_widget, LAYOUT_VHFUNDWIDGET);
    layoutIds.put(R.layout.vh_icon, LAYOUT_VHICON);
    layoutIds.put(R.layout.vh_image, LAYOUT_VHIMAGE);
    layoutIds.put(R.layout.vh_lend, LAYOUT_VHLEND);
    layoutIds.put(R.layout.vh_list_mode, LAYOUT_VHLISTMODE);
    layoutIds.put(R.layout.vh_month_bar_chart, LAYOUT_VHMONTHBARCHART);
    layoutIds.put(R.layout.vh_rank_head, LAYOUT_VHRANKHEAD);
    layoutIds.put(R.layout.vh_rank_more, LAYOUT_VHRANKMORE);
    layoutIds.put(R.layout.vh_search_book, LAYOUT_VHSEARCHBOOK);
    layoutIds.put(R.layout.vh_search_date, LAYOUT_VHSEARCHDATE);
    layoutIds.put(R.layout.vh_search_result, LAYOUT_VHSEARCHRESULT);
    layoutIds.put(R.layout.vh_sign, LAYOUT_VHSIGN);
    layoutIds.put(R.layout.vh_statistics, LAYOUT_VHSTATISTICS);
    layoutIds.put(R.layout.vh_todo, LAYOUT_VHTODO);
    layoutIds.put(R.layout.vh_trade, LAYOUT_VHTRADE);
    layoutIds.put(R.layout.vh_trade_bar_chart, LAYOUT_VHTRADEBARCHART);
    layoutIds.put(R.layout.vh_trade_card, LAYOUT_VHTRADECARD);
    layoutIds.put(R.layout.vh_trade_head, LAYOUT_VHTRADEHEAD);
    layoutIds.put(R.layout.vh_trade_head_simple, LAYOUT_VHTRADEHEADSIMPLE);
    layoutIds.put(R.layout.vh_trade_in_out_card, LAYOUT_VHTRADEINOUTCARD);
    layoutIds.put(R.layout.vh_trade_items, LAYOUT_VHTRADEITEMS);
    layoutIds.put(R.layout.vh_trade_line_chart, LAYOUT_VHTRADELINECHART);
    layoutIds.put(R.layout.vh_trade_simple_card, LAYOUT_VHTRADESIMPLECARD);
    // view_bank_list receives 131, the first of the view_ layouts.
    layoutIds.put(R.layout.view_bank_list, LAYOUT_VIEWBANKLIST);
    layoutIds.put(R.layout.view_book_list, LAYOUT_VIEWBOOKLIST);
    layoutIds.put(R.layout.view_category, LAYOUT_VIEWCATEGORY);
    layoutIds.put(R.layout.view_category_add, LAYOUT_VIEWCATEGORYADD);
    layoutIds.put(R.layout.view_category_dialog, LAYOUT_VIEWCATEGORYDIALOG);
    layoutIds.put(R.layout.view_custom_icon_list, LAYOUT_VIEWCUSTOMICONLIST);
    layoutIds.put(R.layout.view_diary_list_image, LAYOUT_VIEWDIARYLISTIMAGE);
    layoutIds.put(R.layout.view_drawer, LAYOUT_VIEWDRAWER);
    layoutIds.put(R.layout.view_edittext, LAYOUT_VIEWEDITTEXT);
    layoutIds.put(R.layout.view_extra, LAYOUT_VIEWEXTRA);
    layoutIds.put(R.layout.view_item, LAYOUT_VIEWITEM);
    layoutIds.put(R.layout.view_item_edit, LAYOUT_VIEWITEMEDIT);
    layoutIds.put(R.layout.view_item_edit_money, LAYOUT_VIEWITEMEDITMONEY);
    layoutIds.put(R.layout.view_item_menu, LAYOUT_VIEWITEMMENU);
    layoutIds.put(R.layout.view_item_search_book, LAYOUT_VIEWITEMSEARCHBOOK);
    layoutIds.put(R.layout.view_item_static, LAYOUT_VIEWITEMSTATIC);
    layoutIds.put(R.layout.view_item_switch, LAYOUT_VIEWITEMSWITCH);
    layoutIds.put(R.layout.view_keyboard_money, LAYOUT_VIEWKEYBOARDMONEY);
    layoutIds.put(R.layout.view_other_app, LAYOUT_VIEWOTHERAPP);
    // view_pattern receives 150, the last number for createBindingGroup3.
    layoutIds.put(R.layout.view_pattern, LAYOUT_VIEWPATTERN);
    // view_pay receives 151, the first of the six numbers handled by createBindingGroup4.
    layoutIds.put(R.layout.view_pay, LAYOUT_VIEWPAY);
    layoutIds.put(R.layout.view_record_remark, LAYOUT_VIEWRECORDREMARK);
    layoutIds.put(R.layout.view_remote, LAYOUT_VIEWREMOTE);
    layoutIds.put(R.layout.view_remote_upgrade, LAYOUT_VIEWREMOTEUPGRADE);
    layoutIds.put(R.layout.view_stars, LAYOUT_VIEWSTARS);
    // This is the 156th and last put, matching the capacity passed to the SparseIntArray.
    layoutIds.put(R.layout.view_trade_detail, LAYOUT_VIEWTRADEDETAIL);
  }

  /**
   * Builds the binding for a single root view. The resource id is translated to an internal
   * number, the view's tag is required, and one of four group methods constructs the binding.
   * Returns null when layoutId is not in layoutIds. Throws RuntimeException for an untagged view
   * of a known layout. For a tag that matches none of a layout's expected strings, the group
   * methods throw IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put, get yields 0, which the next test treats as unknown.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive numbers are real entries, since numbering starts at 1. The tag check is
    // skipped entirely for unknown ids, so an untagged view of an unlisted layout does not throw
    // here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares against this same
      // object without calling getTag again.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to any variant, so this fails
      // before any group method runs. A tag with a wrong value is only detected later, inside the
      // group switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split across four methods of 50 layouts each
      int group = (localizedLayoutId - 1) / 50;
      // Worked examples: 50 gives 49 / 50 = 0, 51 gives 1, 100 gives 1, 101 gives 2, and 156 gives
      // 155 / 50 = 3. Integer division truncates, and since the largest number is 156, no case
      // beyond 3 is needed.
      switch(group) {
        case 0: {
          // This covers numbers 1 to 50, the activity_ layouts from activity_about to
          // activity_style_trade.
          return createBindingGroup1(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // This covers numbers 51 to 100, from activity_text_intro to vh_fund.
          return createBindingGroup2(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // This covers numbers 101 to 150, from vh_fund_chart to view_pattern.
          return createBindingGroup3(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // This covers numbers 151 to 156, from view_pay to view_trade_detail. A new layout
          // numbered up to 200 would also land here.
          return createBindingGroup4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for ids not in layoutIds, since every group value from 0 to 3 returns from its
    // case.
    return null;
  }

  /**
   * Constructs bindings for internal numbers 1 to 50. Each case accepts only the exact tag strings
   * listed for its layout. Because the string literal is on the left of equals, a tag that is not
   * a String simply fails to match. Any other tag leads to an IllegalArgumentException naming the
   * layout and the received tag. Returns null for a number outside 1 to 50, which getDataBinder
   * never passes, since the group is derived from the number.
   */
  private final ViewDataBinding createBindingGroup1(DataBindingComponent component, View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case falls through to the next even though none
    // ends in break.
    switch(internalId) {
      case LAYOUT_ACTIVITYABOUT: {
        // The tag is the folder name, a slash, the layout name and the suffix _0. A tag with any
        // other suffix or folder does not match and reaches the throw below.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBinding(component, view);
        }
        // The message includes the received tag through string concatenation, which calls its
        // toString. The tag is non-null here because getDataBinder rejected null earlier.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBACKUPFILE: {
        if ("layout/activity_backup_file_0".equals(tag)) {
          return new ActivityBackupFileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_backup_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDMOBILE: {
        if ("layout/activity_bind_mobile_0".equals(tag)) {
          // Binding class names here do not follow the layout name: activity_bind_mobile is
          // wrapped by BindMobileBinding2. In this mapper, this constructor call is the only place
          // that ties the layout to that class.
          return new BindMobileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOK: {
        if ("layout/activity_book_0".equals(tag)) {
          // activity_book is wrapped by PayHintListBinding. When tracing which binding a screen
          // gets, search this switch by layout name rather than by class name.
          return new PayHintListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKRECORD: {
        if ("layout/activity_book_record_0".equals(tag)) {
          // activity_book_record is built as BudgetEditBindingImpl. Callers receive it typed as
          // ViewDataBinding and must cast it to the concrete class they expect.
          return new BudgetEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKSORT: {
        if ("layout/activity_book_sort_0".equals(tag)) {
          return new SaveRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUDGET: {
        if ("layout/activity_budget_0".equals(tag)) {
          return new BookPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_budget is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUDGETRECORD: {
        if ("layout/activity_budget_record_0".equals(tag)) {
          return new BudgetSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_budget_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALENDAR: {
        if ("layout/activity_calendar_0".equals(tag)) {
          // This is the portrait tag for activity_calendar. The same internal number 9 also
          // accepts the landscape tag below, and each tag gets its own binding class.
          return new CalendarBinding2(component, view);
        }
        if ("layout-land/activity_calendar_0".equals(tag)) {
          // The landscape variant, tagged with the layout-land folder, builds CalendarPageBinding2
          // instead of CalendarBinding2. A tag from any other folder reaches the exception.
          return new CalendarPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDBG: {
        if ("layout/activity_card_bg_0".equals(tag)) {
          return new AccountCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_bg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORYLIST: {
        if ("layout/activity_category_list_0".equals(tag)) {
          return new MainBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORYNEW: {
        if ("layout/activity_category_new_0".equals(tag)) {
          return new ToolbarEditListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAIL: {
        if ("layout/activity_detail_0".equals(tag)) {
          return new BillItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILMSG: {
        if ("layout/activity_detail_msg_0".equals(tag)) {
          return new ActivityDetailMsgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIARYINTRO: {
        if ("layout/activity_diary_intro_0".equals(tag)) {
          return new DownloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diary_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPORTEXCEL: {
        if ("layout/activity_export_excel_0".equals(tag)) {
          return new ExportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_export_excel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new FeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINGER: {
        if ("layout/activity_finger_0".equals(tag)) {
          return new FingerLockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_finger is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFONTLIST: {
        if ("layout/activity_font_list_0".equals(tag)) {
          return new ToolbarListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_font_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUND: {
        if ("layout/activity_fund_0".equals(tag)) {
          return new EmptyRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNDADD: {
        if ("layout/activity_fund_add_0".equals(tag)) {
          return new ToolbarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fund_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNDCONFIG: {
        if ("layout/activity_fund_config_0".equals(tag)) {
          return new RecyclerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fund_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNDDETAIL: {
        if ("layout/activity_fund_detail_0".equals(tag)) {
          return new ListScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fund_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNDHIDDEN: {
        if ("layout/activity_fund_hidden_0".equals(tag)) {
          return new ListActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fund_hidden is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNDRECORD: {
        if ("layout/activity_fund_record_0".equals(tag)) {
          return new ItemEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fund_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNDSORT: {
        if ("layout/activity_fund_sort_0".equals(tag)) {
          return new CategoryPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fund_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNDTRANSFER: {
        if ("layout/activity_fund_transfer_0".equals(tag)) {
          return new RecordEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fund_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGE: {
        if ("layout/activity_image_0".equals(tag)) {
          return new ViewPagerDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINOUT: {
        if ("layout/activity_in_out_0".equals(tag)) {
          return new ActionBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_in_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLENDLIST: {
        if ("layout/activity_lend_list_0".equals(tag)) {
          return new InOutListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLENDRECORD: {
        if ("layout/activity_lend_record_0".equals(tag)) {
          return new BookEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lend_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOAN: {
        if ("layout/activity_loan_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // activity_main, number 34, follows the same single-tag rule: only
          // "layout/activity_main_0" produces MainActivityBindingImpl.
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMORYINTRO: {
        if ("layout/activity_memory_intro_0".equals(tag)) {
          return new DownloadBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memory_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPATTERNCONFIRM: {
        if ("layout/activity_pattern_confirm_0".equals(tag)) {
          return new PatternLockBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pattern_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAY: {
        if ("layout/activity_pay_0".equals(tag)) {
          return new PayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new DialogAgreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANK: {
        if ("layout/activity_rank_0".equals(tag)) {
          return new BookPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOG: {
        if ("layout/activity_recog_0".equals(tag)) {
          return new ResultCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORD: {
        // For activity_record the landscape tag is tested first and the portrait tag second. The
        // order does not matter, because the two strings differ and at most one can equal the tag.
        if ("layout-land/activity_record_0".equals(tag)) {
          return new MoneyEntryLayoutBinding(component, view);
        }
        if ("layout/activity_record_0".equals(tag)) {
          // The portrait variant builds MoneyEntryScrollBinding, a different class from the
          // landscape MoneyEntryLayoutBinding. Code that uses the result has to handle whichever
          // class the inflated variant produced.
          return new MoneyEntryScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new RegisterActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPW: {
        if ("layout/activity_reset_pw_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_pw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROOT: {
        if ("layout/activity_root_0".equals(tag)) {
          return new BaseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_root is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCOREFEED: {
        if ("layout/activity_score_feed_0".equals(tag)) {
          return new QuestionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_score_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNLIST: {
        if ("layout/activity_sign_list_0".equals(tag)) {
          return new RecyclerToolbarImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATISTICS: {
        if ("layout/activity_statistics_0".equals(tag)) {
          return new DateRangeFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTYLETRADE: {
        if ("layout/activity_style_trade_0".equals(tag)) {
          // activity_style_trade is number 50, the last case this method holds.
          return new TradeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_style_trade is invalid. Received: " + tag);
      }
    }
    // Unreachable from getDataBinder, since only numbers 1 to 50 are routed here and each of them
    // has a case.
    return null;
  }

  /**
   * Uses the same pattern for numbers 51 to 100. It holds the remaining activity_ layouts,
   * category_head_vh, da, dialog_date_picker, the fragment_ layouts and the vh_ layouts up to
   * vh_fund. Like the first group, it returns null only for a number outside its range.
   */
  private final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_ACTIVITYTEXTINTRO: {
        if ("layout/activity_text_intro_0".equals(tag)) {
          // activity_text_intro is number 51. (51 - 1) / 50 = 1 is what routes it here rather than
          // to createBindingGroup1.
          return new DownloadStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRADELIST: {
        if ("layout/activity_trade_list_0".equals(tag)) {
          return new ActivityTradeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trade_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAVEL: {
        if ("layout/activity_travel_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_travel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEPW: {
        if ("layout/activity_update_pw_0".equals(tag)) {
          return new PasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_pw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new WebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBDAV: {
        if ("layout/activity_webdav_0".equals(tag)) {
          // activity_webdav, activity_webdav_check and activity_webdav_custom each accept one tag,
          // and each builds a different class: LoginBindingImpl2, LoginFormBinding and
          // LoginBinding3.
          return new LoginBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webdav is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBDAVCHECK: {
        if ("layout/activity_webdav_check_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webdav_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBDAVCUSTOM: {
        if ("layout/activity_webdav_custom_0".equals(tag)) {
          return new LoginBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webdav_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYHEADVH: {
        if ("layout/category_head_vh_0".equals(tag)) {
          // category_head_vh is not an activity_ layout but follows them in the alphabetical
          // numbering, taking 60.
          return new CategoryHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_head_vh is invalid. Received: " + tag);
      }
      case  LAYOUT_DA: {
        if ("layout/da_0".equals(tag)) {
          // The layout da is matched only by the tag "layout/da_0". Any other tag throws with "da"
          // in the message.
          return new CheckBoxToolbarImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for da is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATEPICKER: {
        if ("layout/dialog_date_picker_0".equals(tag)) {
          return new CalendarDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new RecyclerBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGE: {
        if ("layout/fragment_image_0".equals(tag)) {
          return new VideoImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIST: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIE: {
        if ("layout/fragment_pie_0".equals(tag)) {
          // fragment_pie and fragment_category build RecyclerBindingImpl and RecyclerBindingImpl2,
          // two separate classes. Swapping the constructor calls would hand each fragment the
          // other's binding.
          return new RecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pie is invalid. Received: " + tag);
      }
      case  LAYOUT_VHBANK: {
        if ("layout/vh_bank_0".equals(tag)) {
          return new IconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_VHBOOK: {
        if ("layout/vh_book_0".equals(tag)) {
          return new BookItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_book is invalid. Received: " + tag);
      }
      case  LAYOUT_VHBOOKADD: {
        if ("layout/vh_book_add_0".equals(tag)) {
          return new CardItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_book_add is invalid. Received: " + tag);
      }
      case  LAYOUT_VHBOOKHORIZATION: {
        if ("layout/vh_book_horization_0".equals(tag)) {
          return new SelectableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_book_horization is invalid. Received: " + tag);
      }
      case  LAYOUT_VHBOOKHORIZATIONADD: {
        if ("layout/vh_book_horization_add_0".equals(tag)) {
          return new CardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_book_horization_add is invalid. Received: " + tag);
      }
      case  LAYOUT_VHBUDGET: {
        if ("layout/vh_budget_0".equals(tag)) {
          return new BudgetItemImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_budget is invalid. Received: " + tag);
      }
      case  LAYOUT_VHBUDGETADD: {
        if ("layout/vh_budget_add_0".equals(tag)) {
          return new AddButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_budget_add is invalid. Received: " + tag);
      }
      case  LAYOUT_VHBUDGETALLADD: {
        if ("layout/vh_budget_all_add_0".equals(tag)) {
          return new BudgetAllAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_budget_all_add is invalid. Received: " + tag);
      }
      case  LAYOUT_VHBUDGETHEAD: {
        if ("layout/vh_budget_head_0".equals(tag)) {
          return new StatisticsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_budget_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VHBUDGETMAIN: {
        if ("layout/vh_budget_main_0".equals(tag)) {
          return new ProgressItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_budget_main is invalid. Received: " + tag);
      }
      case  LAYOUT_VHBUDGETMAIN2: {
        // For vh_budget_main_2 the tag appends _0 after the name's own _2, giving
        // "layout/vh_budget_main_2_0". A tag without the final _0 would not match.
        if ("layout/vh_budget_main_2_0".equals(tag)) {
          return new BudgetMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_budget_main_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VHBUDGETTITLE: {
        if ("layout/vh_budget_title_0".equals(tag)) {
          return new VhBudgetTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_budget_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VHCALENDAR: {
        if ("layout/vh_calendar_0".equals(tag)) {
          return new CalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_VHCALENDARFLAT: {
        if ("layout/vh_calendar_flat_0".equals(tag)) {
          return new CalendarSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_calendar_flat is invalid. Received: " + tag);
      }
      case  LAYOUT_VHCARDBG: {
        if ("layout/vh_card_bg_0".equals(tag)) {
          return new PayCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_card_bg is invalid. Received: " + tag);
      }
      case  LAYOUT_VHCATEGORY: {
        if ("layout/vh_category_0".equals(tag)) {
          return new CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VHCATEGORYADD: {
        if ("layout/vh_category_add_0".equals(tag)) {
          return new CategoryAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_category_add is invalid. Received: " + tag);
      }
      case  LAYOUT_VHCATEGORYICON: {
        if ("layout/vh_category_icon_0".equals(tag)) {
          return new IconFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_category_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_VHCATEGORYPERCENT: {
        if ("layout/vh_category_percent_0".equals(tag)) {
          return new ProgressItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_category_percent is invalid. Received: " + tag);
      }
      case  LAYOUT_VHCATEGORYPIE: {
        if ("layout/vh_category_pie_0".equals(tag)) {
          return new CategoryPieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_category_pie is invalid. Received: " + tag);
      }
      case  LAYOUT_VHCATEGORYTEXT: {
        if ("layout/vh_category_text_0".equals(tag)) {
          return new CategoryTextImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_category_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VHCATEGORYTRADELINE: {
        if ("layout/vh_category_trade_line_0".equals(tag)) {
          return new LineChartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_category_trade_line is invalid. Received: " + tag);
      }
      case  LAYOUT_VHCHART: {
        if ("layout/vh_chart_0".equals(tag)) {
          return new BarChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_VHDAYINOUT: {
        if ("layout/vh_day_in_out_0".equals(tag)) {
          return new DateResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_day_in_out is invalid. Received: " + tag);
      }
      case  LAYOUT_VHDAYINOUTHEAD: {
        if ("layout/vh_day_in_out_head_0".equals(tag)) {
          return new VhDayInOutHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_day_in_out_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VHDAYLINECHART: {
        if ("layout/vh_day_line_chart_0".equals(tag)) {
          return new LineChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_day_line_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_VHEMPTY: {
        if ("layout/vh_empty_0".equals(tag)) {
          // vh_empty is number 93, still in this group because (93 - 1) / 50 = 1.
          return new MonthFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VHEMPTYFUND: {
        if ("layout/vh_empty_fund_0".equals(tag)) {
          return new LinearRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_empty_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_VHEMPTYFUNDDETAIL: {
        if ("layout/vh_empty_fund_detail_0".equals(tag)) {
          return new NoneItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_empty_fund_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VHEND: {
        if ("layout/vh_end_0".equals(tag)) {
          return new StatusItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_end is invalid. Received: " + tag);
      }
      case  LAYOUT_VHFEEDBACKFUND: {
        if ("layout/vh_feedback_fund_0".equals(tag)) {
          return new MessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_feedback_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_VHFILE: {
        if ("layout/vh_file_0".equals(tag)) {
          return new TitleDescBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_file is invalid. Received: " + tag);
      }
      case  LAYOUT_VHFONT: {
        if ("layout/vh_font_0".equals(tag)) {
          return new FontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_font is invalid. Received: " + tag);
      }
      case  LAYOUT_VHFUND: {
        if ("layout/vh_fund_0".equals(tag)) {
          // vh_fund is number 100, the last case in this group. (100 - 1) / 50 = 1 keeps it here
          // rather than in createBindingGroup3.
          return new FundImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_fund is invalid. Received: " + tag);
      }
    }
    // Returned only for a number outside 51 to 100, which the dispatch never passes here.
    return null;
  }

  /**
   * Uses the same pattern for numbers 101 to 150: the vh_ layouts from vh_fund_chart onward and
   * the view_ layouts up to view_pattern. As in the other groups, each case throws on a mismatched
   * tag instead of returning null.
   */
  private final ViewDataBinding createBindingGroup3(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_VHFUNDCHART: {
        if ("layout/vh_fund_chart_0".equals(tag)) {
          // vh_fund_chart is number 101 and opens this group, because (101 - 1) / 50 = 2.
          return new BarChartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_fund_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_VHFUNDCHOOSE: {
        if ("layout/vh_fund_choose_0".equals(tag)) {
          return new FundChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_fund_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_VHFUNDDETAILHEAD: {
        if ("layout/vh_fund_detail_head_0".equals(tag)) {
          return new BudgetItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_fund_detail_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VHFUNDHEAD: {
        if ("layout/vh_fund_head_0".equals(tag)) {
          return new SummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_fund_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VHFUNDHEAD2: {
        if ("layout/vh_fund_head_2_0".equals(tag)) {
          // For vh_fund_head_2 the expected tag ends in "_2_0", with _0 added after the name's own
          // _2.
          return new VhFundHead2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_fund_head_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VHFUNDHIDE: {
        if ("layout/vh_fund_hide_0".equals(tag)) {
          return new EmptyLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_fund_hide is invalid. Received: " + tag);
      }
      case  LAYOUT_VHFUNDTIP: {
        if ("layout/vh_fund_tip_0".equals(tag)) {
          return new LinearRootAltBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_fund_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_VHFUNDWIDGET: {
        if ("layout/vh_fund_widget_0".equals(tag)) {
          return new FundWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_fund_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_VHICON: {
        if ("layout/vh_icon_0".equals(tag)) {
          return new IconItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_VHIMAGE: {
        if ("layout/vh_image_0".equals(tag)) {
          return new SquareAddVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VHLEND: {
        if ("layout/vh_lend_0".equals(tag)) {
          return new TransactionItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_lend is invalid. Received: " + tag);
      }
      case  LAYOUT_VHLISTMODE: {
        if ("layout/vh_list_mode_0".equals(tag)) {
          return new ListModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_list_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_VHMONTHBARCHART: {
        if ("layout/vh_month_bar_chart_0".equals(tag)) {
          return new BarChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_month_bar_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_VHRANKHEAD: {
        if ("layout/vh_rank_head_0".equals(tag)) {
          return new TitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_rank_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VHRANKMORE: {
        if ("layout/vh_rank_more_0".equals(tag)) {
          return new RankMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_rank_more is invalid. Received: " + tag);
      }
      case  LAYOUT_VHSEARCHBOOK: {
        if ("layout/vh_search_book_0".equals(tag)) {
          return new BookSwitcherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_search_book is invalid. Received: " + tag);
      }
      case  LAYOUT_VHSEARCHDATE: {
        if ("layout/vh_search_date_0".equals(tag)) {
          return new VhSearchDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_search_date is invalid. Received: " + tag);
      }
      case  LAYOUT_VHSEARCHRESULT: {
        if ("layout/vh_search_result_0".equals(tag)) {
          // vh_search_result is built as StatisticsBindingImpl and vh_statistics as
          // StatisticsBinding2. The two layouts get different classes despite the similar class
          // names.
          return new StatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_VHSIGN: {
        if ("layout/vh_sign_0".equals(tag)) {
          return new SignRadioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_VHSTATISTICS: {
        if ("layout/vh_statistics_0".equals(tag)) {
          return new StatisticsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_VHTODO: {
        if ("layout/vh_todo_0".equals(tag)) {
          return new StatusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_todo is invalid. Received: " + tag);
      }
      case  LAYOUT_VHTRADE: {
        if ("layout/vh_trade_0".equals(tag)) {
          return new TransactionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_trade is invalid. Received: " + tag);
      }
      case  LAYOUT_VHTRADEBARCHART: {
        if ("layout/vh_trade_bar_chart_0".equals(tag)) {
          return new ChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_trade_bar_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_VHTRADECARD: {
        if ("layout/vh_trade_card_0".equals(tag)) {
          return new SummaryCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_trade_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VHTRADEHEAD: {
        if ("layout/vh_trade_head_0".equals(tag)) {
          return new ProfileHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_trade_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VHTRADEHEADSIMPLE: {
        if ("layout/vh_trade_head_simple_0".equals(tag)) {
          return new HeadTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_trade_head_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_VHTRADEINOUTCARD: {
        if ("layout/vh_trade_in_out_card_0".equals(tag)) {
          return new OverviewCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_trade_in_out_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VHTRADEITEMS: {
        if ("layout/vh_trade_items_0".equals(tag)) {
          return new AmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_trade_items is invalid. Received: " + tag);
      }
      case  LAYOUT_VHTRADELINECHART: {
        if ("layout/vh_trade_line_chart_0".equals(tag)) {
          return new TradeSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_trade_line_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_VHTRADESIMPLECARD: {
        if ("layout/vh_trade_simple_card_0".equals(tag)) {
          return new VhTradeSimpleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_trade_simple_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBANKLIST: {
        if ("layout/view_bank_list_0".equals(tag)) {
          // view_bank_list is number 131, the first view_ layout, and still inside this group.
          return new CustomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOOKLIST: {
        if ("layout/view_book_list_0".equals(tag)) {
          return new RecyclerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_book_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCATEGORY: {
        if ("layout/view_category_0".equals(tag)) {
          return new SubTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCATEGORYADD: {
        if ("layout/view_category_add_0".equals(tag)) {
          return new ViewCategoryAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_category_add is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCATEGORYDIALOG: {
        if ("layout/view_category_dialog_0".equals(tag)) {
          return new FlexTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_category_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCUSTOMICONLIST: {
        if ("layout/view_custom_icon_list_0".equals(tag)) {
          return new RecyclerDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_icon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIARYLISTIMAGE: {
        if ("layout/view_diary_list_image_0".equals(tag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_diary_list_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDRAWER: {
        if ("layout/view_drawer_0".equals(tag)) {
          return new UserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEDITTEXT: {
        if ("layout/view_edittext_0".equals(tag)) {
          return new EditContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXTRA: {
        if ("layout/view_extra_0".equals(tag)) {
          return new BudgetSettingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_extra is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEM: {
        if ("layout/view_item_0".equals(tag)) {
          return new TitleDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMEDIT: {
        if ("layout/view_item_edit_0".equals(tag)) {
          return new EditRemarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMEDITMONEY: {
        if ("layout/view_item_edit_money_0".equals(tag)) {
          return new ViewItemEditMoneyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_edit_money is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMMENU: {
        if ("layout/view_item_menu_0".equals(tag)) {
          return new MenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMSEARCHBOOK: {
        if ("layout/view_item_search_book_0".equals(tag)) {
          return new CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_search_book is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMSTATIC: {
        if ("layout/view_item_static_0".equals(tag)) {
          return new TitleDescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_static is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMSWITCH: {
        if ("layout/view_item_switch_0".equals(tag)) {
          return new SwitchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWKEYBOARDMONEY: {
        if ("layout/view_keyboard_money_0".equals(tag)) {
          return new KeypadEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_keyboard_money is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOTHERAPP: {
        if ("layout/view_other_app_0".equals(tag)) {
          return new ThreeOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_other_app is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPATTERN: {
        if ("layout/view_pattern_0".equals(tag)) {
          // view_pattern is number 150, the last case here. (150 - 1) / 50 = 2.
          return new PatternLockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pattern is invalid. Received: " + tag);
      }
    }
    // Returned only for a number outside 101 to 150, which getDataBinder does not route here.
    return null;
  }

  /**
   * Handles only numbers 151 to 156, the last six view_ layouts. Its switch has six cases because
   * 156 layouts do not fill a fourth block of 50. Tag rules and exceptions match the other group
   * methods.
   */
  private final ViewDataBinding createBindingGroup4(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_VIEWPAY: {
        if ("layout/view_pay_0".equals(tag)) {
          // view_pay is number 151, and (151 - 1) / 50 = 3 is what routes it to this method.
          return new CheapCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECORDREMARK: {
        if ("layout/view_record_remark_0".equals(tag)) {
          return new ContentGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_record_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREMOTE: {
        if ("layout/view_remote_0".equals(tag)) {
          return new BackupSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_remote is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREMOTEUPGRADE: {
        if ("layout/view_remote_upgrade_0".equals(tag)) {
          return new LottieEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_remote_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTARS: {
        if ("layout/view_stars_0".equals(tag)) {
          return new TipDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stars is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTRADEDETAIL: {
        if ("layout/view_trade_detail_0".equals(tag)) {
          // view_trade_detail is number 156, the highest internal number and the last case of the
          // last group.
          return new ViewTradeDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trade_detail is invalid. Received: " + tag);
      }
    }
    // Returned only for a number outside 151 to 156, which the dispatch never passes here.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views. It returns null for a null or empty
   * array and, for a known layout, throws if the first view has no tag. Apart from that it returns
   * null for every layoutId, since no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come before views[0] is read, so an empty array returns null
    // instead of throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as the single-view overload: 0 means the layout is not listed.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For unknown ids and for tagged views of known ids alike, the result is null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout resource id, not the internal number. Returns
   * 0 when the tag is null or absent. The portrait and landscape tags of activity_calendar and
   * activity_record both return their layout's one resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The map stores Integer values, so a missing tag comes back as null rather than 0.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    // Testing for null before unboxing avoids a NullPointerException. For example,
    // "layout/unknown_0" yields 0, while "layout-land/activity_record_0" yields
    // R.layout.activity_record.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Every localId, valid or not, gets null from this mapper, so no variable name is ever supplied
   * from here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables, so there is no BR id to name.
    return null;
  }

  /**
   * Returns the mappers this one depends on, which the data binding framework consults alongside
   * this mapper. A new list is built on each call, so a caller may change the returned list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper has the same simple name as this class, so it is referenced by its
    // fully qualified name. A fresh instance is created on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the tag-to-resource-id table. As a static nested class, its static block
   * runs only when the class is first used. In the shown code that is the first getLayoutId call,
   * so getDataBinder never causes this table to be filled.
   */
  private static class LayoutTags {
    /**
     * The map has 158 entries: one tag for each of the 156 layouts, plus the extra layout-land
     * tags of activity_calendar and activity_record. With capacity 158 and the default load factor
     * of 0.75, the HashMap rounds up to 256 buckets and resizes only past 192 entries, so these
     * puts never trigger a resize.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(158);
    static {
      // Keys must equal, character for character, the strings tested in the createBindingGroup
      // methods. Otherwise getLayoutId would report a layout for a tag that getDataBinder then
      // rejects.
      tagToLayoutId.put("layout/activity_about_0", R.layout.activity_about);
      tagToLayoutId.put("layout/activity_backup_file_0", R.layout.activity_backup_file);
      tagToLayoutId.put("layout/activity_bind_mobile_0", R.layout.activity_bind_mobile);
      tagToLayoutId.put("layout/activity_book_0", R.layout.activity_book);
      tagToLayoutId.put("layout/activity_book_record_0", R.layout.activity_book_record);
      tagToLayoutId.put("layout/activity_book_sort_0", R.layout.activity_book_sort);
      tagToLayoutId.put("layout/activity_budget_0", R.layout.activity_budget);
      tagToLayoutId.put("layout/activity_budget_record_0", R.layout.activity_budget_record);
      // Two keys share R.layout.activity_calendar. getLayoutId cannot tell portrait from
      // landscape; only the string tests in createBindingGroup1 choose between the variants.
      tagToLayoutId.put("layout/activity_calendar_0", R.layout.activity_calendar);
      // This landscape key has the same value as the portrait key above. It adds one of the two
      // entries that raise the map size from 156 to 158.
      tagToLayoutId.put("layout-land/activity_calendar_0", R.layout.activity_calendar);
      tagToLayoutId.put("layout/activity_card_bg_0", R.layout.activity_card_bg);
      tagToLayoutId.put("layout/activity_category_list_0", R.layout.activity_category_list);
      tagToLayoutId.put("layout/activity_category_new_0", R.layout.activity_category_new);
      tagToLayoutId.put("layout/activity_detail_0", R.layout.activity_detail);
      tagToLayoutId.put("layout/activity_detail_msg_0", R.layout.activity_detail_msg);
      tagToLayoutId.put("layout/activity_diary_intro_0", R.layout.activity_diary_intro);
      tagToLayoutId.put("layout/activity_export_excel_0", R.layout.activity_export_excel);
      tagToLayoutId.put("layout/activity_feedback_0", R.layout.activity_feedback);
      tagToLayoutId.put("layout/activity_finger_0", R.layout.activity_finger);
      tagToLayoutId.put("layout/activity_font_list_0", R.layout.activity_font_list);
      tagToLayoutId.put("layout/activity_fund_0", R.layout.activity_fund);
      tagToLayoutId.put("layout/activity_fund_add_0", R.layout.activity_fund_add);
      tagToLayoutId.put("layout/activity_fund_config_0", R.layout.activity_fund_config);
      tagToLayoutId.put("layout/activity_fund_detail_0", R.layout.activity_fund_detail);
      tagToLayoutId.put("layout/activity_fund_hidden_0", R.layout.activity_fund_hidden);
      tagToLayoutId.put("layout/activity_fund_record_0", R.layout.activity_fund_record);
      tagToLayoutId.put("layout/activity_fund_sort_0", R.layout.activity_fund_sort);
      tagToLayoutId.put("layout/activity_fund_transfer_0", R.layout.activity_fund_transfer);
      tagToLayoutId.put("layout/activity_image_0", R.layout.activity_image);
      tagToLayoutId.put("layout/activity_in_out_0", R.layout.activity_in_out);
      tagToLayoutId.put("layout/activity_lend_list_0", R.layout.activity_lend_list);
      tagToLayoutId.put("layout/activity_lend_record_0", R.layout.activity_lend_record);
      tagToLayoutId.put("layout/activity_loan_0", R.layout.activity_loan);
      tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/activity_memory_intro_0", R.layout.activity_memory_intro);
      tagToLayoutId.put("layout/activity_pattern_confirm_0", R.layout.activity_pattern_confirm);
      tagToLayoutId.put("layout/activity_pay_0", R.layout.activity_pay);
      tagToLayoutId.put("layout/activity_privacy_0", R.layout.activity_privacy);
      tagToLayoutId.put("layout/activity_rank_0", R.layout.activity_rank);
      tagToLayoutId.put("layout/activity_recog_0", R.layout.activity_recog);
      // activity_record also has two keys for one resource id, listed landscape first as in its
      // case.
      tagToLayoutId.put("layout-land/activity_record_0", R.layout.activity_record);
      tagToLayoutId.put("layout/activity_record_0", R.layout.activity_record);
      tagToLayoutId.put("layout/activity_register_0", R.layout.activity_register);
      tagToLayoutId.put("layout/activity_reset_pw_0", R.layout.activity_reset_pw);
      tagToLayoutId.put("layout/activity_root_0", R.layout.activity_root);
      tagToLayoutId.put("layout/activity_score_feed_0", R.layout.activity_score_feed);
      tagToLayoutId.put("layout/activity_search_0", R.layout.activity_search);
      tagToLayoutId.put("layout/activity_setting_0", R.layout.activity_setting);
      tagToLayoutId.put("layout/activity_sign_list_0", R.layout.activity_sign_list);
      tagToLayoutId.put("layout/activity_statistics_0", R.layout.activity_statistics);
      tagToLayoutId.put("layout/activity_style_trade_0", R.layout.activity_style_trade);
      tagToLayoutId.put("layout/activity_text_intro_0", R.layout.activity_text_intro);
      tagToLayoutId.put("layout/activity_trade_list_0", R.layout.activity_trade_list);
      tagToLayoutId.put("layout/activity_travel_0", R.layout.activity_travel);
      tagToLayoutId.put("layout/activity_update_pw_0", R.layout.activity_update_pw);
      tagToLayoutId.put("layout/activity_user_info_0", R.layout.activity_user_info);
      tagToLayoutId.put("layout/activity_web_0", R.layout.activity_web);
      tagToLayoutId.put("layout/activity_webdav_0", R.layout.activity_webdav);
      tagToLayoutId.put("layout/activity_webdav_check_0", R.layout.activity_webdav_check);
      tagToLayoutId.put("layout/activity_webdav_custom_0", R.layout.activity_webdav_custom);
      tagToLayoutId.put("layout/category_head_vh_0", R.layout.category_head_vh);
      // The key for da follows the same folder/name/_0 form as every other key.
      tagToLayoutId.put("layout/da_0", R.layout.da);
      tagToLayoutId.put("layout/dialog_date_picker_0", R.layout.dialog_date_picker);
      tagToLayoutId.put("layout/fragment_category_0", R.layout.fragment_category);
      tagToLayoutId.put("layout/fragment_image_0", R.layout.fragment_image);
      tagToLayoutId.put("layout/fragment_list_0", R.layout.fragment_list);
      tagToLayoutId.put("layout/fragment_pie_0", R.layout.fragment_pie);
      tagToLayoutId.put("layout/vh_bank_0", R.layout.vh_bank);
      tagToLayoutId.put("layout/vh_book_0", R.layout.vh_book);
      tagToLayoutId.put("layout/vh_book_add_0", R.layout.vh_book_add);
      tagToLayoutId.put("layout/vh_book_horization_0", R.layout.vh_book_horization);
      tagToLayoutId.put("layout/vh_book_horization_add_0", R.layout.vh_book_horization_add);
      tagToLayoutId.put("layout/vh_budget_0", R.layout.vh_budget);
      tagToLayoutId.put("layout/vh_budget_add_0", R.layout.vh_budget_add);
      tagToLayoutId.put("layout/vh_budget_all_add_0", R.layout.vh_budget_all_add);
      tagToLayoutId.put("layout/vh_budget_head_0", R.layout.vh_budget_head);
      tagToLayoutId.put("layout/vh_budget_main_0", R.layout.vh_budget_main);
      // As in its case, the key for vh_budget_main_2 ends in "_2_0".
      tagToLayoutId.put("layout/vh_budget_main_2_0", R.layout.vh_budget_main_2);
      tagToLayoutId.put("layout/vh_budget_title_0", R.layout.vh_budget_title);
      tagToLayoutId.put("layout/vh_calendar_0", R.layout.vh_calendar);
      tagToLayoutId.put("layout/vh_calendar_flat_0", R.layout.vh_calendar_flat);
      tagToLayoutId.put("layout/vh_card_bg_0", R.layout.vh_card_bg);
      tagToLayoutId.put("layout/vh_category_0", R.layout.vh_category);
      tagToLayoutId.put("layout/vh_category_add_0", R.layout.vh_category_add);
      tagToLayoutId.put("layout/vh_category_icon_0", R.layout.vh_category_icon);
      tagToLayoutId.put("layout/vh_category_percent_0", R.layout.vh_category_percent);
      tagToLayoutId.put("layout/vh_category_pie_0", R.layout.vh_category_pie);
      tagToLayoutId.put("layout/vh_category_text_0", R.layout.vh_category_text);
      tagToLayoutId.put("layout/vh_category_trade_line_0", R.layout.vh_category_trade_line);
      tagToLayoutId.put("layout/vh_chart_0", R.layout.vh_chart);
      tagToLayoutId.put("layout/vh_day_in_out_0", R.layout.vh_day_in_out);
      tagToLayoutId.put("layout/vh_day_in_out_head_0", R.layout.vh_day_in_out_head);
      tagToLayoutId.put("layout/vh_day_line_chart_0", R.layout.vh_day_line_chart);
      tagToLayoutId.put("layout/vh_empty_0", R.layout.vh_empty);
      tagToLayoutId.put("layout/vh_empty_fund_0", R.layout.vh_empty_fund);
      tagToLayoutId.put("layout/vh_empty_fund_detail_0", R.layout.vh_empty_fund_detail);
      tagToLayoutId.put("layout/vh_end_0", R.layout.vh_end);
      tagToLayoutId.put("layout/vh_feedback_fund_0", R.layout.vh_feedback_fund);
      tagToLayoutId.put("layout/vh_file_0", R.layout.vh_file);
      tagToLayoutId.put("layout/vh_font_0", R.layout.vh_font);
      // vh_fund's key is entry 101 of the 158, since two extra land keys precede it. Key order
      // here has no effect on lookups.
      tagToLayoutId.put("layout/vh_fund_0", R.layout.vh_fund);
      tagToLayoutId.put("layout/vh_fund_chart_0", R.layout.vh_fund_chart);
      tagToLayoutId.put("layout/vh_fund_choose_0", R.layout.vh_fund_choose);
      tagToLayoutId.put("layout/vh_fund_detail_head_0", R.layout.vh_fund_detail_head);
      tagToLayoutId.put("layout/vh_fund_head_0", R.layout.vh_fund_head);
      tagToLayoutId.put("layout/vh_fund_head_2_0", R.layout.vh_fund_head_2);
      tagToLayoutId.put("layout/vh_fund_hide_0", R.layout.vh_fund_hide);
      tagToLayoutId.put("layout/vh_fund_tip_0", R.layout.vh_fund_tip);
      tagToLayoutId.put("layout/vh_fund_widget_0", R.layout.vh_fund_widget);
      tagToLayoutId.put("layout/vh_icon_0", R.layout.vh_icon);
      tagToLayoutId.put("layout/vh_image_0", R.layout.vh_image);
      tagToLayoutId.put("layout/vh_lend_0", R.layout.vh_lend);
      tagToLayoutId.put("layout/vh_list_mode_0", R.layout.vh_list_mode);
      tagToLayoutId.put("layout/vh_month_bar_chart_0", R.layout.vh_month_bar_chart);
      tagToLayoutId.put("layout/vh_rank_head_0", R.layout.vh_rank_head);
      tagToLayoutId.put("layout/vh_rank_more_0", R.layout.vh_rank_more);
      tagToLayoutId.put("layout/vh_search_book_0", R.layout.vh_search_book);
      tagToLayoutId.put("layout/vh_search_date_0", R.layout.vh_search_date);
      tagToLayoutId.put("layout/vh_search_result_0", R.layout.vh_search_result);
      tagToLayoutId.put("layout/vh_sign_0", R.layout.vh_sign);
      tagToLayoutId.put("layout/vh_statistics_0", R.layout.vh_statistics);
      tagToLayoutId.put("layout/vh_todo_0", R.layout.vh_todo);
      tagToLayoutId.put("layout/vh_trade_0", R.layout.vh_trade);
      tagToLayoutId.put("layout/vh_trade_bar_chart_0", R.layout.vh_trade_bar_chart);
      tagToLayoutId.put("layout/vh_trade_card_0", R.layout.vh_trade_card);
      tagToLayoutId.put("layout/vh_trade_head_0", R.layout.vh_trade_head);
      tagToLayoutId.put("layout/vh_trade_head_simple_0", R.layout.vh_trade_head_simple);
      tagToLayoutId.put("layout/vh_trade_in_out_card_0", R.layout.vh_trade_in_out_card);
      tagToLayoutId.put("layout/vh_trade_items_0", R.layout.vh_trade_items);
      tagToLayoutId.put("layout/vh_trade_line_chart_0", R.layout.vh_trade_line_chart);
      tagToLayoutId.put("layout/vh_trade_simple_card_0", R.layout.vh_trade_simple_card);
      tagToLayoutId.put("layout/view_bank_list_0", R.layout.view_bank_list);
      tagToLayoutId.put("layout/view_book_list_0", R.layout.view_book_list);
      tagToLayoutId.put("layout/view_category_0", R.layout.view_category);
      tagToLayoutId.put("layout/view_category_add_0", R.layout.view_category_add);
      tagToLayoutId.put("layout/view_category_dialog_0", R.layout.view_category_dialog);
      tagToLayoutId.put("layout/view_custom_icon_list_0", R.layout.view_custom_icon_list);
      tagToLayoutId.put("layout/view_diary_list_image_0", R.layout.view_diary_list_image);
      tagToLayoutId.put("layout/view_drawer_0", R.layout.view_drawer);
      tagToLayoutId.put("layout/view_edittext_0", R.layout.view_edittext);
      tagToLayoutId.put("layout/view_extra_0", R.layout.view_extra);
      tagToLayoutId.put("layout/view_item_0", R.layout.view_item);
      tagToLayoutId.put("layout/view_item_edit_0", R.layout.view_item_edit);
      tagToLayoutId.put("layout/view_item_edit_money_0", R.layout.view_item_edit_money);
      tagToLayoutId.put("layout/view_item_menu_0", R.layout.view_item_menu);
      tagToLayoutId.put("layout/view_item_search_book_0", R.layout.view_item_search_book);
      tagToLayoutId.put("layout/view_item_static_0", R.layout.view_item_static);
      tagToLayoutId.put("layout/view_item_switch_0", R.layout.view_item_switch);
      tagToLayoutId.put("layout/view_keyboard_money_0", R.layout.view_keyboard_money);
      tagToLayoutId.put("layout/view_other_app_0", R.layout.view_other_app);
      tagToLayoutId.put("layout/view_pattern_0", R.layout.view_pattern);
      tagToLayoutId.put("layout/view_pay_0", R.layout.view_pay);
      tagToLayoutId.put("layout/view_record_remark_0", R.layout.view_record_remark);
      tagToLayoutId.put("layout/view_remote_0", R.layout.view_remote);
      tagToLayoutId.put("layout/view_remote_upgrade_0", R.layout.view_remote_upgrade);
      tagToLayoutId.put("layout/view_stars_0", R.layout.view_stars);
      // This is the last entry. With it the map holds 158 keys, no two of them equal, so no put
      // replaces another.
      tagToLayoutId.put("layout/view_trade_detail_0", R.layout.view_trade_detail);
    }
  }
}
