/*
 * Collects static helpers for a bookkeeping app. They cover text for month offsets, billing
 * cycles, currency signs and server error codes; paths and tags for locally stored images; seeding
 * of the default book and built-in categories in the local database; and mapping of category keys
 * and background keys to colours, icons and drawables. Most methods stand alone and read shared
 * state only through the App singleton's preferences and local database, so they assume that
 * singleton is ready when called. Background keys are parsed the same way in several places: a '#'
 * hex colour, a named key such as bg3 or g2, an 'anim' prefix, a web address or an image location,
 * optionally followed by '|' and a text colour. The single static field caches the cloud storage
 * client after its first creation.
 */
package app.util;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.WebActivity;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.pay.PayStatePrefs;
import com.eldaza.money.widget.FundWidget;
import com.eldaza.money.widget.MoneyTransparentWidget;
import com.eldaza.money.widget.MoneyWidget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.data.ServerException;
import fileio.UriUtils;
import drawable.DrawableOptions;
import sync.RefreshEvent;
import event.ServerErrorEvent;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import res.ColorRes;

public class AppHelper {
	/**
	 * Turns a signed month count into a relative label. Positive counts read as months ago,
	 * negative counts as months ahead, and zero yields an empty string. Counts of twelve or more
	 * split into whole years and leftover months, so 14 gives '1年 2个月前', 12 gives '1 年前' and -25
	 * gives '2年 1个月后'. Offsets of exactly 1 and -1 return fixed words for last and next month
	 * instead of a number.
	 */
	public static String describeMonthOffset(int monthOffset) {
		if (monthOffset == 0) {
			return "";
		}
		if (monthOffset == 1) {
			return "上个月";
		}
		if (monthOffset == -1) {
			return "下个月";
		}
		// Below twelve the whole count is shown, so 5 gives '5 个月前'; the year forms start at 12.
		if (monthOffset > 0) {
			int year = monthOffset / 12;
			int month = monthOffset % 12;
			if (year == 0) {
				return monthOffset + " 个月前";
			}
			if (month == 0) {
				return String.format(Locale.getDefault(), "%d 年前", year);
			}
			return String.format(Locale.getDefault(), "%d年 %d个月前", year, month);
		}
		// The negative branch repeats the same year and month split on the absolute value, with
		// the 'after' wording in place of 'ago'.
		int absOffset = Math.abs(monthOffset);
		int year = absOffset / 12;
		int month = absOffset % 12;
		if (year == 0) {
			return absOffset + " 个月后";
		}
		if (month == 0) {
			return String.format(Locale.getDefault(), "%d 年后", year);
		}
		return String.format(Locale.getDefault(), "%d年 %d个月后", year, month);
	}

	/**
	 * Storage client shared by every caller of getCosService; it is null until the first call
	 * builds it and is never reset here.
	 */
	private static CosXmlSimpleService cosService;

	/**
	 * Returns the file in the primary image directory when it already exists there. Otherwise it
	 * returns a File for the same name under the preferred directory, whether or not that file
	 * exists yet, so callers can also use the result as a write target.
	 */
	public static File getCachedImageFile(String fileName) {
		File cacheFile = new File(ImagePaths.getImageDir(), fileName);
		if (cacheFile.exists()) {
			return cacheFile;
		}
		return new File(ImagePaths.getPreferredImageDir(), fileName);
	}

	public static List<String> getImageUrls(String images) {
		String[] imageArray = StringUtils.split(StringUtils.defaultString(images), "|");
		List<String> result = new ArrayList<>();
		for (String image : imageArray) {
			if (StringUtils.startsWith(image, "@")) {
				result.add(image);
			}
		}
		return result;
	}

	/**
	 * Maps an '@' tag back to a path inside the image directory by dropping one leading '@'. A
	 * name without '@' is appended unchanged, and no URI decoding is applied to the name.
	 */
	public static String getImagePath(String image) {
		return ImagePaths.getImageDir() + File.separator + StringUtils.removeStart(image, "@");
	}

	/**
	 * Builds the same directory-plus-name path as getImagePath, again stripping a single leading
	 * '@'.
	 */
	public static String getLocalImagePath(String image) {
		return ImagePaths.getImageDir() + File.separator + StringUtils.removeStart(image, "@");
	}

	/**
	 * Produces the tag form that getImageUrls keeps. The file name passes through UriUtils.encode
	 * before the '@' prefix is added.
	 */
	public static String toImageTag(String fileName) {
		return "@" + UriUtils.encode(fileName);
	}

	/**
	 * Joins with '|', the separator that splitPipeValues and getImageUrls split on. An item that
	 * itself contains '|' would come back as two items after a round trip, and a null collection
	 * gives null.
	 */
	public static String joinPipe(Collection<String> list) {
		return StringUtils.join(list, "|");
	}

	/**
	 * Null becomes an empty array, and runs of '|' produce no empty entries, so 'a||b' gives ['a',
	 * 'b'].
	 */
	public static String[] splitPipeValues(String value) {
		return StringUtils.split(StringUtils.defaultString(value), "|");
	}

	/**
	 * Falls back to 0 when the text is not a number, so '12.5' gives 12.5 and 'abc' gives 0 after
	 * a printed stack trace. Callers must pass non-null text, because only NumberFormatException
	 * is caught and parseDouble throws NullPointerException for null.
	 */
	public static double parseDoubleSafe(String value) {
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Null is turned into an empty string, which BigDecimal rejects with NumberFormatException, so
	 * callers must supply a numeric string.
	 */
	public static BigDecimal parseBigDecimal(String value) {
		return new BigDecimal(StringUtils.defaultString(value));
	}

	/**
	 * Formats with no grouping and at most two fraction digits, dropping trailing zeros. For
	 * example 12.5 gives '12.5', 3.0 gives '3' and 1234.5 gives '1234.5'. Extra digits are rounded
	 * half-even, which is DecimalFormat's default.
	 */
	public static String formatAmount(double value) {
		return StringUtils.removeEnd(new DecimalFormat("###0.##").format(value), ".0");
	}

	public static String getImageBucketDir() {
		return "mo-img";
	}

	/**
	 * Reads the user's currency symbol from 'sign_value' (default '¥') and appends a space so it
	 * can sit directly before an amount. An empty stored symbol yields an empty string, so no
	 * stray space appears.
	 */
	public static String getCurrencySign() {
		SharedPreferences prefs = App.getInstance().getPreferences();
		String sign = prefs.getString("sign_value", "¥");
		if (StringUtils.isEmpty(sign)) {
			return "";
		}
		return sign + " ";
	}

	/**
	 * When 'sign_enable' is on, the result is '+' for income and '-' otherwise, followed by the
	 * symbol and a space. Income with '¥' gives '+¥ ', and an expense with an empty symbol gives
	 * just '-'. When the flag is off, the result matches getCurrencySign.
	 */
	public static String getAmountSign(boolean isIncome) {
		SharedPreferences prefs = App.getInstance().getPreferences();
		boolean enabled = prefs.getBoolean("sign_enable", false);
		String sign = prefs.getString("sign_value", "¥");

		if (enabled) {
			if (StringUtils.isEmpty(sign)) {
				return isIncome ? "+" : "-";
			}
			return (isIncome ? "+" : "-") + sign + " ";
		}

		if (StringUtils.isEmpty(sign)) {
			return "";
		}
		return sign + " ";
	}

	/**
	 * Raw stored symbol without the trailing space that getCurrencySign adds; it may be an empty
	 * string.
	 */
	public static String getSignValue() {
		SharedPreferences prefs = App.getInstance().getPreferences();
		return prefs.getString("sign_value", "¥");
	}

	public static int getPrimaryColor() {
		return Color.parseColor("#1FB7EC");
	}

	/**
	 * Decides which background keys get the grey '#6F757B' text in getBgTextColor and
	 * getBookTextColor instead of white. It matches a fixed set of keys plus any key beginning
	 * with 'anim'. The argument must be non-null because equals is called on it directly.
	 */
	public static boolean isDarkBackground(String bgValue) {
		return bgValue.equals("bg3") || bgValue.equals("bg5") || bgValue.equals("bg7") || bgValue.equals("bg9") || bgValue.equals("g5") || bgValue.equals("bg11") || bgValue.equals("bg12") || bgValue.equals("bg13") || bgValue.equals("bg14") || bgValue.equals("bg15") || bgValue.startsWith("anim");
	}

	public static void setButtonText(Button button, String text, double amount, double sign) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(text);
		button.setText(builder);
	}

	/**
	 * Puts the title on the first line and the subtitle on a second line, shrunk to size 10
	 * through SpanUtil, inside a single button label.
	 */
	public static void setButtonTextWithSubtitle(Button button, String text, String subtitle) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(text);
		builder.append("\n");
		builder.append(SpanUtil.sized(10, subtitle));

		button.setText(builder);
	}

	/**
	 * Guarantees that a book with the fixed uuid 'default' exists and is live. A missing book is
	 * created with the current time, a fixed name and the 'bg5' background, then inserted. A
	 * soft-deleted book is revived in place instead of being recreated, so its uuid and creation
	 * time are kept.
	 */
	public static void ensureDefaultBook() {
		Book book = App.getInstance().getLocalDatabase().findBookByUuid("default");
		if (book == null) {
			long timestamp = System.currentTimeMillis();
			book = new Book();
			book.setU("default");
			book.setCt(timestamp);
			book.setN("日常");
			book.setBg("bg5");
			App.getInstance().getLocalDatabase().insertBook(book);
			LogUtil.info("MoneyU", "save default book: " + timestamp);
			return;
		}

		// a deleted default book is restored
		if (book.getIsD()) {
			LogUtil.info("MoneyU", "no delete book: " + book.getUt() + ", " + book.getCt());
			book.setIsD(false);
			// Clearing isSync and stamping a fresh update time record the revival as a pending
			// local change carrying the newest timestamp.
			book.setIsSync(false);
			book.setUt(System.currentTimeMillis());
			App.getInstance().getLocalDatabase().updateBook(book);
		}
	}

	/**
	 * Seeds the built-in categories in three independent groups, each guarded by its own existence
	 * check. Calling this again therefore only adds a group whose check reports it missing. Group
	 * one and group three are type 0; group two and the 'lucky' entry of group three are type 1.
	 * Every seeded category is saved with isSync true and shares one timestamp.
	 */
	public static void ensureDefaultCategories() {
		// One timestamp is used for every category created in this call, both as creation time
		// and, where set, as hide time.
		long now = System.currentTimeMillis();
		// Group one holds 29 categories. They take order 0 to 27, and 'other' takes 100, so it
		// sorts after any order value up to 99.
		if (!App.getInstance().getLocalDatabase().hasFoodCategory()) {
			Category food = new Category();
			food.setUuid("food");
			food.setType(0);
			food.setCreateTime(now);
			food.setName("三餐");
			food.setIsSync(true);
			food.setOrder(0f);

			Category shop = new Category();
			shop.setUuid("shop");
			shop.setType(0);
			shop.setCreateTime(now);
			shop.setName("购物");
			shop.setIsSync(true);
			shop.setOrder(1f);

			Category house = new Category();
			house.setUuid("house");
			house.setType(0);
			house.setCreateTime(now);
			house.setName("住房");
			house.setIsSync(true);
			house.setOrder(2f);

			Category car = new Category();
			car.setUuid("car");
			car.setType(0);
			car.setCreateTime(now);
			car.setName("交通");
			car.setIsSync(true);
			car.setOrder(3f);

			Category fruit = new Category();
			fruit.setUuid("fruit");
			fruit.setType(0);
			fruit.setCreateTime(now);
			fruit.setName("水果");
			fruit.setIsSync(true);
			fruit.setOrder(4f);

			Category mobile = new Category();
			mobile.setUuid("mobile");
			mobile.setType(0);
			mobile.setCreateTime(now);
			mobile.setName("通信");
			mobile.setIsSync(true);
			mobile.setOrder(5f);

			Category water = new Category();
			water.setUuid("water");
			water.setType(0);
			water.setCreateTime(now);
			water.setName("水电");
			water.setIsSync(true);
			water.setOrder(6f);

			Category hair = new Category();
			hair.setUuid("hair");
			hair.setType(0);
			hair.setCreateTime(now);
			hair.setName("理发");
			hair.setIsSync(true);
			hair.setOrder(7f);

			Category play = new Category();
			play.setUuid("play");
			play.setType(0);
			play.setCreateTime(now);
			play.setName("娱乐");
			play.setIsSync(true);
			play.setOrder(8f);

			Category red = new Category();
			red.setUuid("red");
			red.setType(0);
			red.setCreateTime(now);
			red.setName("红包");
			red.setIsSync(true);
			red.setOrder(9f);

			Category love = new Category();
			love.setUuid("love");
			love.setType(0);
			love.setCreateTime(now);
			love.setName("捐赠");
			love.setIsSync(true);
			love.setOrder(10f);

			Category hospital = new Category();
			hospital.setUuid("hospital");
			hospital.setType(0);
			hospital.setCreateTime(now);
			hospital.setName("医疗");
			hospital.setIsSync(true);
			hospital.setOrder(11f);

			Category vegetable = new Category();
			vegetable.setUuid("vegetable");
			vegetable.setType(0);
			vegetable.setCreateTime(now);
			// From here on, each category in this group also gets a hide time equal to its
			// creation time. The first twelve entries and 'other' are left without one.
			vegetable.setHideTime(now);
			vegetable.setName("买菜");
			vegetable.setIsSync(true);
			vegetable.setOrder(12f);

			Category smoke = new Category();
			smoke.setUuid("smoke");
			smoke.setType(0);
			smoke.setCreateTime(now);
			smoke.setHideTime(now);
			smoke.setName("烟酒");
			smoke.setIsSync(true);
			smoke.setOrder(13f);

			Category dog = new Category();
			dog.setUuid("dog");
			dog.setType(0);
			dog.setCreateTime(now);
			dog.setHideTime(now);
			dog.setName("宠物");
			dog.setIsSync(true);
			dog.setOrder(14f);

			Category candy = new Category();
			candy.setUuid("candy");
			candy.setType(0);
			candy.setCreateTime(now);
			candy.setHideTime(now);
			candy.setName("零食");
			candy.setIsSync(true);
			candy.setOrder(15f);

			Category sport = new Category();
			sport.setUuid("sport");
			sport.setType(0);
			sport.setCreateTime(now);
			sport.setHideTime(now);
			sport.setName("运动");
			sport.setIsSync(true);
			sport.setOrder(16f);

			Category breakfast = new Category();
			breakfast.setUuid("breakfast");
			breakfast.setType(0);
			breakfast.setCreateTime(now);
			breakfast.setHideTime(now);
			breakfast.setName("早餐");
			breakfast.setIsSync(true);
			breakfast.setOrder(17f);

			Category lunch = new Category();
			lunch.setUuid("lunch");
			lunch.setType(0);
			lunch.setCreateTime(now);
			lunch.setHideTime(now);
			lunch.setName("午餐");
			lunch.setIsSync(true);
			lunch.setOrder(18f);

			Category dinner = new Category();
			dinner.setUuid("dinner");
			dinner.setType(0);
			dinner.setCreateTime(now);
			dinner.setHideTime(now);
			dinner.setName("晚餐");
			dinner.setIsSync(true);
			dinner.setOrder(19f);

			Category midnight = new Category();
			midnight.setUuid("midnight");
			midnight.setType(0);
			midnight.setCreateTime(now);
			midnight.setHideTime(now);
			midnight.setName("夜宵");
			midnight.setIsSync(true);
			midnight.setOrder(20f);

			Category fix = new Category();
			fix.setUuid("fix");
			fix.setType(0);
			fix.setCreateTime(now);
			fix.setHideTime(now);
			fix.setName("维修");
			fix.setIsSync(true);
			fix.setOrder(21f);

			Category study = new Category();
			study.setUuid("study");
			study.setType(0);
			study.setCreateTime(now);
			study.setHideTime(now);
			study.setName("学习");
			study.setIsSync(true);
			study.setOrder(22f);

			Category facial = new Category();
			facial.setUuid("facial");
			facial.setType(0);
			facial.setCreateTime(now);
			facial.setHideTime(now);
			facial.setName("美容");
			facial.setIsSync(true);
			facial.setOrder(23f);

			Category paper = new Category();
			paper.setUuid("paper");
			paper.setType(0);
			paper.setCreateTime(now);
			paper.setHideTime(now);
			paper.setName("日用品");
			paper.setIsSync(true);
			paper.setOrder(24f);

			Category clothes = new Category();
			clothes.setUuid("clothes");
			clothes.setType(0);
			clothes.setCreateTime(now);
			clothes.setHideTime(now);
			clothes.setName("服饰");
			clothes.setIsSync(true);
			clothes.setOrder(25f);

			Category vip = new Category();
			vip.setUuid("vip");
			vip.setType(0);
			vip.setCreateTime(now);
			vip.setHideTime(now);
			vip.setName("软件");
			vip.setIsSync(true);
			vip.setOrder(26f);

			Category baby = new Category();
			baby.setUuid("baby");
			baby.setType(0);
			baby.setCreateTime(now);
			baby.setHideTime(now);
			baby.setName("亲子");
			baby.setIsSync(true);
			baby.setOrder(27f);

			Category other = new Category();
			other.setUuid("other");
			other.setType(0);
			other.setCreateTime(now);
			other.setName("其他");
			other.setIsSync(true);
			other.setOrder(100f);

			// All 29 objects built above go to the database in a single call; the argument order
			// differs from the order values set on them.
			App.getInstance().getLocalDatabase().saveCategories(
				food,
				shop,
				house,
				car,
				play,
				mobile,
				red,
				other,
				hair,
				water,
				love,
				fruit,
				hospital,
				vegetable,
				dog,
				smoke,
				candy,
				sport,
				breakfast,
				lunch,
				dinner,
				midnight,
				fix,
				study,
				facial,
				paper,
				clothes,
				vip,
				baby
			);
		}

		// Group two holds ten type 1 categories. They take order 0 to 8 with the catch-all at 100,
		// and none of them gets a hide time.
		if (!App.getInstance().getLocalDatabase().hasSalaryCategory()) {
			Category salary = new Category();
			salary.setUuid("salary");
			salary.setType(1);
			salary.setCreateTime(now);
			salary.setName("工资");
			salary.setIsSync(true);
			salary.setOrder(0f);

			Category reward = new Category();
			reward.setUuid("reward");
			reward.setType(1);
			reward.setCreateTime(now);
			reward.setName("奖金");
			reward.setIsSync(true);
			reward.setOrder(1f);

			Category get = new Category();
			get.setUuid("get");
			get.setType(1);
			get.setCreateTime(now);
			get.setName("收钱");
			get.setIsSync(true);
			get.setOrder(2f);

			Category invest = new Category();
			invest.setUuid("invest");
			invest.setType(1);
			invest.setCreateTime(now);
			invest.setName("投资收益");
			invest.setIsSync(true);
			invest.setOrder(3f);

			Category life = new Category();
			life.setUuid("life");
			life.setType(1);
			life.setCreateTime(now);
			life.setName("生活费");
			life.setIsSync(true);
			life.setOrder(4f);

			Category pin = new Category();
			pin.setUuid("pin");
			pin.setType(1);
			pin.setCreateTime(now);
			pin.setName("零花钱");
			pin.setIsSync(true);
			pin.setOrder(5f);

			Category extra = new Category();
			extra.setUuid("extra");
			extra.setType(1);
			extra.setCreateTime(now);
			extra.setName("外快");
			extra.setIsSync(true);
			extra.setOrder(6f);

			Category back = new Category();
			back.setUuid("back");
			back.setType(1);
			back.setCreateTime(now);
			back.setName("退款");
			back.setIsSync(true);
			back.setOrder(7f);

			Category redIncome = new Category();
			// 'red_income' shares its display name with the type 0 'red' category but has its own
			// uuid. The colour and icon lookups below map both keys to the same resources.
			redIncome.setUuid("red_income");
			redIncome.setType(1);
			redIncome.setCreateTime(now);
			redIncome.setName("红包");
			redIncome.setIsSync(true);
			redIncome.setOrder(8f);

			Category otherIncome = new Category();
			otherIncome.setUuid("other_income");
			otherIncome.setType(1);
			otherIncome.setCreateTime(now);
			otherIncome.setName("其他收入");
			otherIncome.setIsSync(true);
			otherIncome.setOrder(100f);

			App.getInstance().getLocalDatabase().saveCategories(
				salary,
				reward,
				get,
				invest,
				life,
				pin,
				extra,
				back,
				redIncome,
				otherIncome
			);
		}

		// Group three adds 21 type 0 categories with order 28 to 48, all with a hide time, plus
		// the type 1 'lucky' at order 9. That places 'lucky' after 'red_income' at 8 and before
		// 'other_income' at 100.
		if (!App.getInstance().getLocalDatabase().hasKCategory()) {
			Category babyFood = new Category();
			babyFood.setUuid("baby_food");
			babyFood.setType(0);
			babyFood.setCreateTime(now);
			babyFood.setName("辅食");
			babyFood.setHideTime(now);
			babyFood.setIsSync(true);
			babyFood.setOrder(28f);

			Category book = new Category();
			book.setUuid("book");
			book.setType(0);
			book.setCreateTime(now);
			book.setName("图书");
			book.setHideTime(now);
			book.setIsSync(true);
			book.setOrder(29f);

			Category carCare = new Category();
			carCare.setUuid("car_care");
			carCare.setType(0);
			carCare.setCreateTime(now);
			carCare.setName("汽车保养");
			carCare.setHideTime(now);
			carCare.setIsSync(true);
			carCare.setOrder(30f);

			Category carInsurance = new Category();
			carInsurance.setUuid("car_insurance");
			carInsurance.setType(0);
			carInsurance.setCreateTime(now);
			carInsurance.setName("车险");
			carInsurance.setHideTime(now);
			carInsurance.setIsSync(true);
			carInsurance.setOrder(31f);

			Category exam = new Category();
			exam.setUuid("exam");
			exam.setType(0);
			exam.setCreateTime(now);
			exam.setHideTime(now);
			exam.setName("考试");
			exam.setIsSync(true);
			exam.setOrder(32f);

			Category hotel = new Category();
			hotel.setUuid("hotel");
			hotel.setType(0);
			hotel.setCreateTime(now);
			hotel.setHideTime(now);
			hotel.setName("酒店");
			hotel.setIsSync(true);
			hotel.setOrder(33f);

			Category milk = new Category();
			milk.setUuid("milk");
			milk.setType(0);
			milk.setCreateTime(now);
			milk.setHideTime(now);
			milk.setName("奶粉");
			milk.setIsSync(true);
			milk.setOrder(34f);

			Category oil = new Category();
			oil.setUuid("oil");
			oil.setType(0);
			oil.setCreateTime(now);
			oil.setHideTime(now);
			oil.setName("加油");
			oil.setIsSync(true);
			oil.setOrder(35f);

			Category park = new Category();
			park.setUuid("park");
			park.setType(0);
			park.setCreateTime(now);
			park.setHideTime(now);
			park.setName("停车费");
			park.setIsSync(true);
			park.setOrder(36f);

			Category party = new Category();
			party.setUuid("party");
			party.setType(0);
			party.setCreateTime(now);
			party.setHideTime(now);
			party.setName("聚餐");
			party.setIsSync(true);
			party.setOrder(37f);

			Category showTicket = new Category();
			showTicket.setUuid("show_ticket");
			showTicket.setType(0);
			showTicket.setCreateTime(now);
			showTicket.setHideTime(now);
			showTicket.setName("演出");
			showTicket.setIsSync(true);
			showTicket.setOrder(38f);

			Category sofa = new Category();
			sofa.setUuid("sofa");
			sofa.setType(0);
			sofa.setCreateTime(now);
			sofa.setHideTime(now);
			sofa.setName("家具");
			sofa.setIsSync(true);
			sofa.setOrder(39f);

			Category ticket = new Category();
			ticket.setUuid("ticket");
			ticket.setType(0);
			ticket.setCreateTime(now);
			ticket.setHideTime(now);
			ticket.setName("门票");
			ticket.setIsSync(true);
			ticket.setOrder(40f);

			Category wifi = new Category();
			wifi.setUuid("wifi");
			wifi.setType(0);
			wifi.setCreateTime(now);
			wifi.setHideTime(now);
			wifi.setName("宽带");
			wifi.setIsSync(true);
			wifi.setOrder(41f);

			Category care = new Category();
			care.setUuid("care");
			care.setType(0);
			care.setCreateTime(now);
			care.setHideTime(now);
			care.setName("洗护");
			care.setIsSync(true);
			care.setOrder(42f);

			Category decoration = new Category();
			decoration.setUuid("decoration");
			decoration.setType(0);
			decoration.setCreateTime(now);
			decoration.setHideTime(now);
			decoration.setName("装修");
			decoration.setIsSync(true);
			decoration.setOrder(43f);

			Category drink = new Category();
			drink.setUuid("drink");
			drink.setType(0);
			drink.setCreateTime(now);
			drink.setHideTime(now);
			drink.setName("饮料");
			drink.setIsSync(true);
			drink.setOrder(44f);

			Category drug = new Category();
			drug.setUuid("drug");
			drug.setType(0);
			drug.setCreateTime(now);
			drug.setHideTime(now);
			drug.setName("药物");
			drug.setIsSync(true);
			drug.setOrder(45f);

			Category healthProducts = new Category();
			healthProducts.setUuid("health_products");
			healthProducts.setType(0);
			healthProducts.setCreateTime(now);
			healthProducts.setHideTime(now);
			healthProducts.setName("保健品");
			healthProducts.setIsSync(true);
			healthProducts.setOrder(46f);

			Category k = new Category();
			k.setUuid("k");
			k.setType(0);
			k.setCreateTime(now);
			k.setHideTime(now);
			k.setName("K歌");
			k.setIsSync(true);
			k.setOrder(47f);

			Category tuition = new Category();
			tuition.setUuid("tuition");
			tuition.setType(0);
			tuition.setCreateTime(now);
			tuition.setHideTime(now);
			tuition.setName("学费");
			tuition.setIsSync(true);
			tuition.setOrder(48f);

			Category lucky = new Category();
			lucky.setUuid("lucky");
			lucky.setType(1);
			lucky.setCreateTime(now);
			lucky.setName("意外所得");
			lucky.setIsSync(true);
			lucky.setOrder(9f);

			App.getInstance().getLocalDatabase().saveCategories(
				babyFood,
				book,
				carCare,
				carInsurance,
				exam,
				hotel,
				milk,
				oil,
				park,
				party,
				showTicket,
				sofa,
				ticket,
				wifi,
				care,
				decoration,
				drink,
				drug,
				healthProducts,
				k,
				tuition,
				lucky
			);
		}
	}

	/**
	 * Offers five list styles and saves the tapped index as 'list_mode' in the default shared
	 * preferences. It then posts a RefreshEvent on the default EventBus so subscribers can redraw.
	 * Indexes 3 and 4 are gated: without a paid state, a second dialog offers the purchase screen,
	 * and nothing is saved.
	 */
	public static void showDisplayStyleDialog(final Context context) {
		final String[] items = new String[] {"卡片", "折线图", "简洁", "日历卡片 (高级版)", "日历平铺 (高级版)"};
		new AlertDialog.Builder(context)
			.setTitle("选择显示样式")
			.setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Index values follow the items array, so reordering the items changes which
					// stored mode each choice means and which choices are gated.
					if (which == 3 || which == 4) {
						if (!PayStatePrefs.isMoneyPayed()) {
							new AlertDialog.Builder(context)
								.setTitle("提示")
								.setMessage("当前模板为高级版功能")
								.setPositiveButton("解锁高级版", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										PayActivity.open(context);
									}
								})
								.setNegativeButton("取消", null)
								.show();
							return;
						}
					}
					// apply() commits to memory at once and writes to disk in the background, so
					// the refresh event can be handled before the disk write finishes while
					// readers still see the new value.
					PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("list_mode", which).apply();
					EventBus.getDefault().post(new RefreshEvent(true, true));
				}
			})
			.show();
	}

	/**
	 * Resolves a category's colour from its key. Categories whose type is neither 0 nor 1 get one
	 * fixed colour. An unmatched key returns 0, which as an Android colour int is fully
	 * transparent. The key must be non-null, because a switch on a null String throws
	 * NullPointerException.
	 */
	public static int getCategoryColor(Context context, Category category) {
		if (category.getType() != 0 && category.getType() != 1) {
			return Color.parseColor("#71c9ce");
		}

		// A non-empty custom value overrides the uuid, so a user-made category with custom 'food'
		// gets the built-in food colour.
		String categoryKey = category.getUuid();
		if (!StringUtils.isEmpty(category.getCustom())) {
			categoryKey = category.getCustom();
		}

		switch (categoryKey) {
			case "food":
				return ColorRes.getColor(context, R.color.category_food);
			case "shop":
				return ColorRes.getColor(context, R.color.category_shop);
			// Both red keys share one colour here, just as they share one icon in the two icon
			// lookups.
			case "red":
			case "red_income":
				return ColorRes.getColor(context, R.color.category_red);
			case "house":
				return ColorRes.getColor(context, R.color.category_house);
			case "car":
				return ColorRes.getColor(context, R.color.category_car);
			case "play":
				return ColorRes.getColor(context, R.color.category_play);
			case "mobile":
				return ColorRes.getColor(context, R.color.category_mobile);
			case "hair":
				return ColorRes.getColor(context, R.color.category_hair);
			case "sport":
				return ColorRes.getColor(context, R.color.category_sport);
			case "water":
				return ColorRes.getColor(context, R.color.category_water);
			case "dog":
				return ColorRes.getColor(context, R.color.category_dog);
			case "love":
				return ColorRes.getColor(context, R.color.category_love);
			case "fix":
				return ColorRes.getColor(context, R.color.category_fix);
			case "smoke":
				return ColorRes.getColor(context, R.color.category_smoke);
			case "candy":
				return ColorRes.getColor(context, R.color.category_candy);
			case "extra":
				return ColorRes.getColor(context, R.color.category_extra);
			case "facial":
				return ColorRes.getColor(context, R.color.category_facial);
			case "pin":
				return ColorRes.getColor(context, R.color.category_pin);
			case "breakfast":
				return ColorRes.getColor(context, R.color.category_breakfast);
			case "lunch":
				return ColorRes.getColor(context, R.color.category_lunch);
			case "dinner":
				return ColorRes.getColor(context, R.color.category_dinner);
			case "midnight":
				return ColorRes.getColor(context, R.color.category_midnight);
			case "study":
				return ColorRes.getColor(context, R.color.category_study);
			case "paper":
				return ColorRes.getColor(context, R.color.category_paper);
			case "other":
				return ColorRes.getColor(context, R.color.category_other);
			case "other_income":
				return ColorRes.getColor(context, R.color.category_other_income);
			case "vip":
				return ColorRes.getColor(context, R.color.category_vip);
			case "baby":
				return ColorRes.getColor(context, R.color.category_baby);
			case "hospital":
				return ColorRes.getColor(context, R.color.category_hospital);
			case "vegetable":
				return ColorRes.getColor(context, R.color.category_vegetable);
			case "lucky":
				return ColorRes.getColor(context, R.color.category_lucky);
			case "get":
				return ColorRes.getColor(context, R.color.category_get);
			case "drug":
				return ColorRes.getColor(context, R.color.category_drug);
			case "reward":
				return ColorRes.getColor(context, R.color.category_reward);
			case "salary":
				return ColorRes.getColor(context, R.color.category_salary);
			case "decoration":
				return ColorRes.getColor(context, R.color.category_decoration);
			case "clothes":
				return ColorRes.getColor(context, R.color.category_clothes);
			case "k":
				return ColorRes.getColor(context, R.color.category_k);
			case "book":
				return ColorRes.getColor(context, R.color.category_book);
			case "party":
				return ColorRes.getColor(context, R.color.category_party);
			case "car_insurance":
				return ColorRes.getColor(context, R.color.category_car_insurance);
			case "sofa":
				return ColorRes.getColor(context, R.color.category_sofa);
			case "show_ticket":
				return ColorRes.getColor(context, R.color.category_show_ticket);
			case "tuition":
				return ColorRes.getColor(context, R.color.category_tuition);
			case "life":
				return ColorRes.getColor(context, R.color.category_life);
			case "invest":
				return ColorRes.getColor(context, R.color.category_invest);
			case "exam":
				return ColorRes.getColor(context, R.color.category_exam);
			case "baby_food":
				return ColorRes.getColor(context, R.color.category_baby_food);
			case "fruit":
				return ColorRes.getColor(context, R.color.category_fruit);
			case "oil":
				return ColorRes.getColor(context, R.color.category_oil);
			case "back":
				return ColorRes.getColor(context, R.color.category_back);
			case "park":
				return ColorRes.getColor(context, R.color.category_park);
			case "car_care":
				return ColorRes.getColor(context, R.color.category_car_care);
			case "wifi":
				return ColorRes.getColor(context, R.color.category_wifi);
			case "care":
				return ColorRes.getColor(context, R.color.category_care);
			case "ticket":
				return ColorRes.getColor(context, R.color.category_ticket);
			case "drink":
				return ColorRes.getColor(context, R.color.category_drink);
			case "milk":
				return ColorRes.getColor(context, R.color.category_milk);
			case "health_products":
				return ColorRes.getColor(context, R.color.category_health_products);
			case "hotel":
				return ColorRes.getColor(context, R.color.category_hotel);
			default:
				return 0;
		}
	}

	/**
	 * Uses the same key resolution as getCategoryColor but returns a vector drawable id. Types
	 * other than 0 and 1 get ic_category_other. An unmatched key returns 0, which names no
	 * resource, so callers need to handle it before using the result.
	 */
	public static int getCategorySvgRes(Context context, Category category) {
		if (category.getType() != 0 && category.getType() != 1) {
			return R.drawable.ic_category_other;
		}

		String iconKey = category.getUuid();
		if (!StringUtils.isEmpty(category.getCustom())) {
			iconKey = category.getCustom();
		}

		switch (iconKey) {
			case "food":
				return R.drawable.ic_svg_category_food;
			case "shop":
				return R.drawable.ic_svg_category_shopping;
			case "red":
			case "red_income":
				return R.drawable.ic_svg_category_red;
			case "love":
				return R.drawable.ic_svg_category_love;
			case "house":
				return R.drawable.ic_svg_category_house;
			case "car":
				return R.drawable.ic_svg_category_car;
			case "play":
				return R.drawable.ic_svg_category_play;
			case "mobile":
				return R.drawable.ic_svg_category_phone;
			case "hair":
				return R.drawable.ic_svg_category_hair;
			case "sport":
				return R.drawable.ic_svg_category_sport;
			case "water":
				return R.drawable.ic_svg_category_water;
			case "dog":
				return R.drawable.ic_svg_category_dog;
			case "hospital":
				return R.drawable.ic_svg_category_hospital;
			case "fix":
				return R.drawable.ic_svg_category_fix;
			case "smoke":
				return R.drawable.ic_svg_category_smoke;
			case "candy":
				return R.drawable.ic_svg_category_candy;
			case "extra":
				return R.drawable.ic_svg_category_extra;
			case "facial":
				return R.drawable.ic_svg_category_facial;
			case "breakfast":
				return R.drawable.ic_svg_category_breakfast;
			case "lunch":
				return R.drawable.ic_svg_category_lunch;
			case "dinner":
				return R.drawable.ic_svg_category_dinner;
			case "midnight":
				return R.drawable.ic_svg_category_midnight;
			case "pin":
				return R.drawable.ic_svg_category_pin;
			case "study":
				return R.drawable.ic_svg_category_study;
			case "paper":
				return R.drawable.ic_svg_category_paper;
			case "vip":
				return R.drawable.ic_svg_category_vip;
			case "baby":
				return R.drawable.ic_svg_category_baby;
			case "vegetable":
				return R.drawable.ic_svg_category_vegetable;
			case "salary":
				return R.drawable.ic_svg_category_salary;
			case "reward":
				return R.drawable.ic_svg_category_reward;
			case "get":
				return R.drawable.ic_svg_category_get;
			case "drug":
				return R.drawable.ic_svg_category_drug;
			case "clothes":
				return R.drawable.ic_svg_category_clothes;
			case "book":
				return R.drawable.ic_svg_category_book;
			case "k":
				return R.drawable.ic_svg_category_k;
			case "party":
				return R.drawable.ic_svg_category_party;
			case "sofa":
				return R.drawable.ic_svg_category_sofa;
			case "show_ticket":
				return R.drawable.ic_svg_category_showticket;
			case "car_insurance":
				return R.drawable.ic_svg_category_carinsurance;
			case "decoration":
				return R.drawable.ic_svg_category_decoration;
			case "tuition":
				return R.drawable.ic_svg_category_tuition;
			case "life":
				return R.drawable.ic_svg_category_life;
			case "invest":
				return R.drawable.ic_svg_category_invest;
			case "exam":
				return R.drawable.ic_svg_category_exam;
			case "baby_food":
				return R.drawable.ic_svg_category_babyfood;
			case "fruit":
				return R.drawable.ic_svg_category_fruit;
			case "oil":
				return R.drawable.ic_svg_category_oil;
			case "park":
				return R.drawable.ic_svg_category_park;
			case "car_care":
				return R.drawable.ic_svg_category_carcare;
			case "wifi":
				return R.drawable.ic_svg_category_wifi;
			case "ticket":
				return R.drawable.ic_svg_category_ticket;
			case "care":
				return R.drawable.ic_svg_category_care;
			case "drink":
				return R.drawable.ic_svg_category_drink;
			case "milk":
				return R.drawable.ic_svg_category_milk;
			case "health_products":
				return R.drawable.ic_svg_category_healthproducts;
			case "hotel":
				return R.drawable.ic_svg_category_hotel;
			case "back":
				return R.drawable.ic_svg_category_back;
			case "lucky":
				return R.drawable.ic_svg_category_lucky;
			case "other":
			case "other_income":
				return R.drawable.ic_svg_category_other;
			default:
				return 0;
		}
	}

	/**
	 * Maps the input button style keys 's1' to 's4' to raw resources. Any other key returns 0, and
	 * a null key throws in the switch.
	 */
	public static int getButtonRawRes(String themeInputBg) {
		switch (themeInputBg) {
			case "s1":
				return R.raw.btn1;
			case "s2":
				return R.raw.btn2;
			case "s3":
				return R.raw.btn3;
			case "s4":
				return R.raw.btn4;
		}
		return 0;
	}

	/**
	 * Non-svg counterpart of getCategorySvgRes over the same key set, with the same fallbacks:
	 * ic_category_other for other types and 0 for unknown keys. Note that 'dinner' maps to
	 * ic_category_night here.
	 */
	public static int getCategoryIconRes(Context context, Category category) {
		if (category.getType() != 0 && category.getType() != 1) {
			return R.drawable.ic_category_other;
		}

		String iconKey = category.getUuid();
		if (!StringUtils.isEmpty(category.getCustom())) {
			iconKey = category.getCustom();
		}

		switch (iconKey) {
			case "food":
				return R.drawable.ic_category_food;
			case "shop":
				return R.drawable.ic_category_shopping;
			case "red":
			case "red_income":
				return R.drawable.ic_category_red;
			case "love":
				return R.drawable.ic_category_love;
			case "house":
				return R.drawable.ic_category_house;
			case "car":
				return R.drawable.ic_category_car;
			case "play":
				return R.drawable.ic_category_play;
			case "mobile":
				return R.drawable.ic_category_mobile;
			case "hair":
				return R.drawable.ic_category_hair;
			case "sport":
				return R.drawable.ic_category_sport;
			case "water":
				return R.drawable.ic_category_water;
			case "dog":
				return R.drawable.ic_category_dog;
			case "hospital":
				return R.drawable.ic_category_hospital;
			case "fix":
				return R.drawable.ic_category_fix;
			case "smoke":
				return R.drawable.ic_category_smoke;
			case "candy":
				return R.drawable.ic_category_candy;
			case "extra":
				return R.drawable.ic_category_extra;
			case "facial":
				return R.drawable.ic_category_facial;
			case "breakfast":
				return R.drawable.ic_category_breakfast;
			case "lunch":
				return R.drawable.ic_category_lunch;
			case "dinner":
				return R.drawable.ic_category_night;
			case "midnight":
				return R.drawable.ic_category_midnight;
			case "pin":
				return R.drawable.ic_category_pin;
			case "study":
				return R.drawable.ic_category_study;
			case "paper":
				return R.drawable.ic_category_paper;
			case "vip":
				return R.drawable.ic_category_vip;
			case "baby":
				return R.drawable.ic_category_baby;
			case "vegetable":
				return R.drawable.ic_category_vegetable;
			case "get":
				return R.drawable.ic_category_get;
			case "salary":
				return R.drawable.ic_category_salary;
			case "reward":
				return R.drawable.ic_category_reward;
			case "drug":
				return R.drawable.ic_category_drug;
			case "clothes":
				return R.drawable.ic_category_clothes;
			case "book":
				return R.drawable.ic_category_book;
			case "k":
				return R.drawable.ic_category_k;
			case "party":
				return R.drawable.ic_category_party;
			case "sofa":
				return R.drawable.ic_category_sofa;
			case "show_ticket":
				return R.drawable.ic_category_showticket;
			case "car_insurance":
				return R.drawable.ic_category_carinsurance;
			case "decoration":
				return R.drawable.ic_category_decoration;
			case "tuition":
				return R.drawable.ic_category_tuition;
			case "life":
				return R.drawable.ic_category_life;
			case "invest":
				return R.drawable.ic_category_invest;
			case "exam":
				return R.drawable.ic_category_exam;
			case "baby_food":
				return R.drawable.ic_category_babyfood;
			case "fruit":
				return R.drawable.ic_category_fruit;
			case "oil":
				return R.drawable.ic_category_oil;
			case "park":
				return R.drawable.ic_category_park;
			case "car_care":
				return R.drawable.ic_category_carcare;
			case "wifi":
				return R.drawable.ic_category_wifi;
			case "ticket":
				return R.drawable.ic_category_ticket;
			case "care":
				return R.drawable.ic_category_care;
			case "drink":
				return R.drawable.ic_category_drink;
			case "milk":
				return R.drawable.ic_category_milk;
			case "health_products":
				return R.drawable.ic_category_healthproducts;
			case "hotel":
				return R.drawable.ic_category_hotel;
			case "back":
				return R.drawable.ic_category_back;
			case "lucky":
				return R.drawable.ic_category_lucky;
			case "other":
			case "other_income":
				return R.drawable.ic_category_other;
			default:
				return 0;
		}
	}

	/**
	 * Tints a floating action button for a background key. A '#' colour becomes the background
	 * tint directly and leaves the icon tint alone. Named keys choose an icon tint (color5, or
	 * color4 for g5, bg3, bg9, bg11 and bg14) and a per-key background tint, with colorPrimary for
	 * unlisted keys. A null key leaves the button unchanged.
	 */
	public static void setFabColor(FloatingActionButton fab, String bg) {
		if (bg == null) {
			return;
		}
		int tinColor;
		if (bg.startsWith("#")) {
			// Color.parseColor throws IllegalArgumentException for a malformed value such as
			// '#12', and this method does not catch it.
			tinColor = Color.parseColor(bg);
			fab.setBackgroundTintList(ColorStateList.valueOf(tinColor));
			return;
		}

		// These hold colour resource ids, not colour values; ColorRes resolves them against the
		// button's context only after the switch. Despite its name, textColor ends up as the
		// background tint.
		int imageColor = R.color.color5;
		int textColor = R.color.colorPrimary;

		switch (bg) {
			case "g1":
				textColor = R.color.color70;
				break;
			case "g2":
				textColor = R.color.color71;
				break;
			case "g3":
				textColor = R.color.color72;
				break;
			case "g4":
				textColor = R.color.color73;
				break;
			case "g5":
				textColor = R.color.color74;
				imageColor = R.color.color4;
				break;
			case "g6":
				textColor = R.color.color75;
				break;
			case "bg3":
				textColor = R.color.color69;
				imageColor = R.color.color4;
				break;
			case "bg4":
				textColor = R.color.color68;
				break;
			case "bg5":
				textColor = R.color.color67;
				break;
			case "bg6":
				textColor = R.color.color66;
				break;
			case "bg9":
				textColor = R.color.color65;
				imageColor = R.color.color4;
				break;
			case "bg10":
				textColor = R.color.color64;
				break;
			case "bg11":
				textColor = R.color.color65;
				imageColor = R.color.color4;
				break;
			case "bg12":
				textColor = R.color.color73;
				break;
			case "bg14":
				textColor = R.color.color65;
				imageColor = R.color.color4;
				break;
		}

		fab.setImageTintList(ColorStateList.valueOf(ColorRes.getColor(fab.getContext(), imageColor)));
		tinColor = ColorRes.getColor(fab.getContext(), textColor);
		fab.setBackgroundTintList(ColorStateList.valueOf(tinColor));
	}

	/**
	 * Picks grey text for keys that isDarkBackground accepts and white for everything else. Null
	 * is treated as an empty key, which gives white.
	 */
	public static String getBgTextColor(String bg) {
		return isDarkBackground(StringUtils.defaultString(bg)) ? "#6F757B" : "#FFFFFF";
	}

	/**
	 * Book backgrounds may be stored as 'key|textColour', and this returns the key part. For
	 * example 'bg3|#333333' gives 'bg3', a null or empty value gives 'default', and a value
	 * without '|' is returned whole.
	 */
	public static String getBookBgName(Book book) {
		String bg = StringUtils.defaultIfEmpty(book.getBg(), "default");
		String[] parts = StringUtils.split(bg, "|");
		// StringUtils.split drops empty tokens, so a value like '|x' yields one part and is
		// returned whole instead of as an empty key.
		if (parts.length >= 2) {
			return parts[0];
		}
		return bg;
	}

	/**
	 * Uses the explicit text colour after '|' when Color.parseColor accepts it, so 'bg3|#FF0000'
	 * gives '#FF0000'. Otherwise it falls back to the key's dark or light rule: 'bg3|oops' prints
	 * the parse failure and gives '#6F757B', because bg3 is in the dark set. A null background
	 * gives '#FFFFFF'.
	 */
	public static String getBookTextColor(Book book) {
		String bg = StringUtils.defaultString(book.getBg());
		String[] parts = StringUtils.split(bg, "|");
		if (parts.length >= 2) {
			try {
				// The parse only validates the colour; the original string is returned, not the
				// parsed int.
				Color.parseColor(parts[1]);
				return parts[1];
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		// Without a valid explicit colour, the key part decides the result; a value with no '|' is
		// judged as a whole.
		return isDarkBackground(parts.length >= 2 ? parts[0] : bg) ? "#6F757B" : "#FFFFFF";
	}

	/**
	 * Progress bar counterpart of setFabColor. '#' values are used directly, and listed keys map
	 * to the same colour resources that setFabColor uses for its background tint. Any other key,
	 * including 'default', falls back to colorPrimary, and null leaves the bar untouched.
	 */
	public static void setProgressBarColor(RoundCornerProgressBar progressBar, String bg) {
		if (bg == null) {
			return;
		}

		int progressColor;
		// Same '#' shortcut as setFabColor, including the uncaught IllegalArgumentException for
		// malformed hex.
		if (bg.startsWith("#")) {
			progressColor = Color.parseColor(bg);
			progressBar.setProgressColor(progressColor);
			return;
		}

		switch (bg) {
			case "g1":
				progressColor = ColorRes.getColor(progressBar.getContext(), R.color.color70);
				break;
			case "g2":
				progressColor = ColorRes.getColor(progressBar.getContext(), R.color.color71);
				break;
			case "g3":
				progressColor = ColorRes.getColor(progressBar.getContext(), R.color.color72);
				break;
			case "g4":
			case "bg12":
				progressColor = ColorRes.getColor(progressBar.getContext(), R.color.color73);
				break;
			case "g5":
				progressColor = ColorRes.getColor(progressBar.getContext(), R.color.color74);
				break;
			case "g6":
				progressColor = ColorRes.getColor(progressBar.getContext(), R.color.color75);
				break;
			case "bg3":
				progressColor = ColorRes.getColor(progressBar.getContext(), R.color.color69);
				break;
			case "bg4":
				progressColor = ColorRes.getColor(progressBar.getContext(), R.color.color68);
				break;
			case "bg5":
				progressColor = ColorRes.getColor(progressBar.getContext(), R.color.color67);
				break;
			case "bg6":
				progressColor = ColorRes.getColor(progressBar.getContext(), R.color.color66);
				break;
			case "bg9":
			case "bg11":
			case "bg14":
				progressColor = ColorRes.getColor(progressBar.getContext(), R.color.color65);
				break;
			case "bg10":
				progressColor = ColorRes.getColor(progressBar.getContext(), R.color.color64);
				break;
			default:
				progressColor = ColorRes.getColor(progressBar.getContext(), R.color.colorPrimary);
				break;
		}

		progressBar.setProgressColor(progressColor);
	}

	/**
	 * Renders a background key into an ImageView and an optional Lottie view. The tests run in a
	 * fixed order: the default markers, 'anim' prefixes, '#' colours, 'http' addresses, the named
	 * drawable keys, and finally anything else, which is loaded through Glide. Every non-animated
	 * branch hides the Lottie view, so an animation from an earlier call does not stay visible.
	 */
	public static void applyBackground(ImageView backgroundView, LottieAnimationView lottieView, String bg) {
		int drawableRes = 0;
		// Null, 'default' and '/' all reset the view to the plain primary colour and clear any
		// image.
		if (bg == null || bg.equals("default") || bg.equals("/")) {
			backgroundView.setBackgroundColor(ColorRes.getColor(backgroundView.getContext(), R.color.colorPrimary));
			backgroundView.setImageResource(0);
			if (lottieView != null) {
				lottieView.setVisibility(View.GONE);
			}
			return;
		}

		// Animated keys clear the still image and put colorBgAnim behind the animation.
		if (bg.startsWith("anim")) {
			backgroundView.setImageResource(0);
			backgroundView.setBackgroundColor(ColorRes.getColor(backgroundView.getContext(), R.color.colorBgAnim));
			if (lottieView != null) {
				lottieView.setVisibility(View.VISIBLE);
				// The key doubles as the Lottie asset file name, so 'anim3' loads 'anim3.json'.
				lottieView.setAnimation(bg + ".json");
				lottieView.playAnimation();
			}
			return;
		}

		// Every branch below shows something static, so the animation view is hidden once here
		// rather than in each branch.
		if (lottieView != null) {
			lottieView.setVisibility(View.GONE);
		}

		// A '#' colour clears the image so only the background colour shows; a malformed hex
		// throws from Color.parseColor.
		if (bg.startsWith("#")) {
			backgroundView.setImageResource(0);
			backgroundView.setBackgroundColor(Color.parseColor(bg));
			return;
		}

		// Web addresses go through the app's ImageLoader rather than the Glide path further down.
		if (bg.startsWith("http")) {
			ImageLoader.loadImage(backgroundView.getContext(), bg, backgroundView, null);
			return;
		}

		// Named keys only set the image resource. The background colour left by an earlier call on
		// this view stays as it was.
		switch (bg) {
			case "/":
				backgroundView.setImageResource(0);
				backgroundView.setBackgroundColor(ColorRes.getColor(backgroundView.getContext(), R.color.colorPrimary));
				break;
			case "bg1":
				drawableRes = R.drawable.bg_1;
				break;
			case "bg2":
				drawableRes = R.drawable.bg_2;
				break;
			case "bg3":
				drawableRes = R.drawable.bg_3;
				break;
			case "bg4":
				drawableRes = R.drawable.bg_4;
				break;
			case "bg5":
				drawableRes = R.drawable.bg_5;
				break;
			case "bg6":
				drawableRes = R.drawable.bg_6;
				break;
			case "bg7":
				drawableRes = R.drawable.bg_7;
				break;
			case "bg9":
				drawableRes = R.drawable.bg_9;
				break;
			case "bg10":
				drawableRes = R.drawable.bg_10;
				break;
			case "bg11":
				drawableRes = R.drawable.bg_11;
				break;
			case "bg12":
				drawableRes = R.drawable.bg_12;
				break;
			case "bg13":
				drawableRes = R.drawable.bg_13;
				break;
			case "bg14":
				drawableRes = R.drawable.bg_14;
				break;
			case "bg15":
				drawableRes = R.drawable.bg_15;
				break;
			case "g1":
				drawableRes = R.drawable.bg_gradient_1;
				break;
			case "g2":
				drawableRes = R.drawable.bg_gradient_2;
				break;
			case "g3":
				drawableRes = R.drawable.bg_gradient_3;
				break;
			case "g4":
				drawableRes = R.drawable.bg_gradient_4;
				break;
			case "g5":
				drawableRes = R.drawable.bg_gradient_5;
				break;
			case "g6":
				drawableRes = R.drawable.bg_gradient_6;
				break;
			default:
				{
					// any other value is treated as an image location
					DrawableCrossFadeFactory options = new DrawableCrossFadeFactory.Builder()
						.setCrossFadeEnabled(true)
						.build();
					// Cross-fading from the current drawable lets a background change blend
					// instead of jump. The early return skips the drawableRes step because Glide
					// fills the view itself once loading finishes.
					Glide.with(backgroundView.getContext())
						.load(bg)
						.transition(DrawableOptions.fromRequest(options))
						.into(backgroundView);
					return;
				}
		}

		// Only a matched named key reaches this point with a non-zero id, and that id becomes the
		// view's image.
		if (drawableRes != 0) {
			backgroundView.setImageResource(drawableRes);
		}
	}

	/**
	 * For views without an animation layer. Passing null for the Lottie view makes an 'anim' key
	 * only set the animation background colour.
	 */
	public static void applyBackgroundSimple(ImageView backgroundView, String bg) {
		applyBackground(backgroundView, null, bg);
	}

	/**
	 * Takes the server status code from the error's cause when that cause is a ServerException.
	 * Any other error is logged and mapped as code -1, which reads as a connection failure. Only
	 * the direct cause is inspected, so a ServerException passed as the error itself, or nested
	 * deeper, also ends up as -1.
	 */
	public static String getErrorMessageFor(Throwable error) {
		int code = -1;
		if (error.getCause() instanceof ServerException) {
			code = ((ServerException) error.getCause()).code;
		} else {
			Log.e("MoneyU", "error", error);
		}
		return getErrorMessage(code);
	}

	/**
	 * Translates a status code into a user-facing message through an if-chain. Codes 401, 403 and
	 * 503 to 505, plus the listed app codes from 1001 to 1022, each have fixed text. -1 means the
	 * server could not be reached. Any other code gives 'server error: ' followed by the number,
	 * so 1016 gives 'server error: 1016'.
	 */
	public static String getErrorMessage(int code) {
		// This initial text is also what code 1014 returns, since that branch sets no message of
		// its own.
		String message = "当前版本过低，请升级最新版本";
		if (code == 401) {
			message = "permission denied";
		} else if (code == 403) {
			message = "permission denied 3";
		} else if (code == 503) {
			message = "server error 3";
		} else if (code == 504) {
			message = "当前版本过低，请升级最新版本";
		} else if (code == 505) {
			message = "server error q";
		} else if (code == 1001) {
			message = "账号或密码错误";
		} else if (code == 1002) {
			message = "该账号已被注册";
		} else if (code == 1003) {
			message = "服务器繁忙";
		} else if (code == 1004) {
			message = "验证码错误";
		} else if (code == 1005) {
			message = "微信登录失败";
		} else if (code == 1006) {
			message = "旧密码不正确，如果您忘记旧密码，您可以点击忘记密码进行重置";
		} else if (code == 1007) {
			message = "账号不存在";
		} else if (code == 1008) {
			message = "服务器异常 8";
		} else if (code == 1009) {
			message = "服务器繁忙 9";
		} else if (code == 1010) {
			message = "微信绑定失败";
		} else if (code == 1011) {
			message = "该微信已绑定其他账号，您可以使用微信登录后发起注销，重新绑定";
		} else if (code == 1012) {
			message = "该手机号已绑定其他账号，您可以使用手机号登录后发起注销，重新绑定";
		} else if (code == 1013) {
			message = "其他设备正在同步中，请稍后再试";
		} else if (code == 1014) {
			// Code 1014 is reported to EventBus subscribers as a ServerErrorEvent as a side effect
			// of building the message.
			EventBus.getDefault().post(new ServerErrorEvent());
		} else if (code == 1015) {
			message = "当前云空间已满，请扩容后继续使用";
		} else if (code == 1017) {
			message = "服务器升级中，请稍候一分钟";
		} else if (code == 1018) {
			message = "您的高级版已过期";
		} else if (code == 1021) {
			message = "正在登录中";
		} else if (code == 1022) {
			message = "该账号正在注销中";
		} else if (code == -1) {
			message = "暂时无法连接服务器，请稍候再试";
		} else {
			message = "server error: " + code;
		}
		return message;
	}

	/**
	 * Opens the homepage in an external viewer only when some activity resolves the VIEW intent;
	 * otherwise it shows a short toast. Checking with queryIntentActivities first avoids the
	 * ActivityNotFoundException that startActivity would throw.
	 */
	public static void openHomepage(Activity activity) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse("http://homepage.example/app"));
		if (activity.getPackageManager().queryIntentActivities(intent, 0).size() != 0) {
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, "error: no web activity", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same resolve-then-start pattern as openHomepage, applied to a store web page.
	 */
	public static void openAppStorePage(Activity activity) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse("https://apps.apple.com/cn/app/idYOUR_APP_STORE_ID"));
		if (activity.getPackageManager().queryIntentActivities(intent, 0).size() != 0) {
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, "error: no web activity", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows the privacy policy inside the app's own WebActivity rather than an external viewer.
	 */
	public static void openPrivacyPolicy(Activity activity) {
		WebActivity.open(activity, "https://homepage.example/app/privacy");
	}

	/**
	 * Points a market scheme intent at this app's own package name. StoreHelper.beforeOpenStore
	 * runs before the availability check, so it also runs when no store is installed and the toast
	 * appears. FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and
	 * Android will not start an activity from a non-Activity context without it.
	 */
	public static void openMarketPage(Context context) {
		Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		StoreHelper.beforeOpenStore();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (context.getPackageManager().queryIntentActivities(intent, 0).size() != 0) {
			context.startActivity(intent);
		} else {
			Toast.makeText(context, "no store", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Swaps only the first occurrence of the old tag in the trade's '|'-joined image list. It then
	 * clears isSync and writes the trade, so the edit is stored as a pending change. A trade whose
	 * image list is null keeps null, because StringUtils.replace returns null for null input.
	 */
	public static void replaceTradeImage(Trade trade, String originalImage, String replacementImage) {
		String images = trade.getImages();
		trade.setImages(StringUtils.replace(images, originalImage, replacementImage, 1));
		trade.setIsSync(false);
		App.getInstance().getLocalDatabase().updateTrade(trade);
	}

	public static void appendText(SpannableStringBuilder builder, String text) {
		builder.append(text);
	}

	/**
	 * The colour span wraps the whole text, so callers can mix coloured and plain runs in one
	 * builder.
	 */
	public static void appendColored(SpannableStringBuilder builder, String text, int color) {
		builder.append(SpanUtil.colored(color, text));
	}

	/**
	 * Appends the spaced currency sign from getCurrencySign at the given size; an empty stored
	 * sign appends nothing.
	 */
	public static void appendSign(SpannableStringBuilder builder, int size) {
		builder.append(SpanUtil.sized(size, getCurrencySign()));
	}

	/**
	 * The colour span wraps the size span, so the sign gets both styles at once.
	 */
	public static void appendSignedColored(SpannableStringBuilder builder, int size, int color) {
		builder.append(SpanUtil.colored(color, SpanUtil.sized(size, getCurrencySign())));
	}

	/**
	 * Non-compact form: the current month shows as a single larger title with no second line.
	 */
	public static CharSequence formatMonthRange(LocalDate startDate, LocalDate endDate) {
		return formatMonthRangeWith(startDate, endDate, false);
	}

	/**
	 * Builds the month title for a range. Both dates move to the first of their month before
	 * counting, so only calendar months matter: the 31st of one month to the 1st of the next
	 * counts as 1, where the raw days would count 0. A non-zero count shows the start month as
	 * 'yyyy / MM' with describeMonthOffset below it. A zero count shows either that title over a
	 * 'this month' line in compact mode, or one larger title otherwise.
	 */
	public static CharSequence formatMonthRangeWith(LocalDate startDate, LocalDate endDate, boolean compactMode) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		Months months = Months.monthsBetween(
			startDate.dayOfMonth().withMinimumValue(),
			endDate.dayOfMonth().withMinimumValue()
		);
		int monthOffset = months.getMonths();
		if (monthOffset != 0) {
			// Large mode adds two to the title size in every layout: 18 or 16 for the two-line
			// forms and 20 or 18 for the single line.
			builder.append(SpanUtil.sized(isLargeMode() ? 18 : 16, startDate.toString("yyyy / MM")));
			builder.append("\n");
			// The count is end minus start, so a start month earlier than the end month gives a
			// positive count and a 'months ago' label.
			builder.append(SpanUtil.sized(10, describeMonthOffset(monthOffset)));
			return builder;
		}

		if (compactMode) {
			builder.append(SpanUtil.sized(isLargeMode() ? 18 : 16, startDate.toString("yyyy / MM")));
			builder.append("\n");
			builder.append(SpanUtil.sized(10, "本月"));
			return builder;
		}

		builder.append(SpanUtil.sized(isLargeMode() ? 20 : 18, startDate.toString("yyyy / MM")));
		return builder;
	}

	/**
	 * Read on every call, so a changed 'large_mode' preference takes effect the next time a title
	 * is formatted.
	 */
	public static boolean isLargeMode() {
		return App.getInstance().getPreferences().getBoolean("large_mode", false);
	}

	/**
	 * Describes the billing cycle for the given month, with cycles starting on the 'start_day'
	 * preference (default 1). The first line is the month title. The second line shows the start
	 * and end days as 'MM-dd -> MM-dd', sized 10 and drawn in the subtitle colour.
	 */
	public static CharSequence formatCycleRange(LocalDate date) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		SharedPreferences preferences = App.getInstance().getPreferences();
		// withDayOfMonth rejects a day the target month lacks, so the stored start day must fit
		// every month used; 31 fails against a 30-day month.
		int startDay = preferences.getInt("start_day", 1);
		builder.append(SpanUtil.sized(16, date.toString("yyyy / MM")));
		builder.append("\n");
		// before the start day, the current cycle began in the previous month
		boolean previousCycle = new LocalDate().getDayOfMonth() < startDay;
		int minColor = ColorRes.getColor(App.getInstance(), R.color.colorSubTitle);
		// With the default start day 1, previousCycle is never true, and the range is the whole
		// given month, from day 01 to its last day. With start day 10 and today the 5th, it runs
		// from the 10th of the previous month to the 9th of the given month. On the 15th it runs
		// from the 10th of the given month to the 9th of the next. The choice depends on today's
		// day, not on the day inside the date argument.
		builder.append(
			SpanUtil.colored(
				minColor,
				SpanUtil.sized(
					10,
					date.plusMonths(previousCycle ? -1 : 0).withDayOfMonth(startDay).toString("MM-dd")
				)
			)
		);
		builder.append(SpanUtil.colored(minColor, SpanUtil.sized(10, " -> ")));
		builder.append(
			SpanUtil.colored(
				minColor,
				SpanUtil.sized(
					10,
					date.plusMonths(previousCycle ? 0 : 1).withDayOfMonth(startDay).minusDays(1).toString("MM-dd")
				)
			)
		);
		return builder;
	}

	/**
	 * Creates the storage client on first use for a fixed region and caches it in cosService.
	 * Later calls return the cached client and ignore their context argument, so the first
	 * caller's context is the one handed to the client.
	 */
	public static CosXmlSimpleService getCosService(Context context) {
		if (cosService != null) {
			return cosService;
		}
		CosXmlSimpleService service = new CosXmlSimpleService(
			context,
			new CosXmlServiceConfig.Builder()
				.setRegion("ap-shanghai")
				.builder()
		);
		cosService = service;
		return service;
	}

	/**
	 * Builds the bucket host from the bucket name, a fixed suffix and the same region that
	 * getCosService uses. isCosBucket tests for that suffix.
	 */
	public static String buildCosBucketUrl(String bucket) {
		return String.format("https://%s-YOUR_COS_APP_ID.cos.ap-shanghai.myqcloud.com", bucket);
	}

	/**
	 * True when the name contains the fixed suffix that buildCosBucketUrl appends; null gives
	 * false through StringUtils.contains.
	 */
	public static boolean isCosBucket(String bucket) {
		return StringUtils.contains(bucket, "-YOUR_COS_APP_ID");
	}

	/**
	 * Shrinks the title once there are eight or more books: 7 gives 22, and 8 gives 18.
	 */
	public static int getTitleSize(int bookCount) {
		return bookCount < 8 ? 22 : 18;
	}

	/**
	 * Linear scan using isSameName, so a null or empty name matches a 'default' entry. The array
	 * itself must be non-null.
	 */
	public static boolean containsName(String[] values, String name) {
		for (String value : values) {
			if (isSameName(value, name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Treats null and empty as 'default' on both sides, so isSameName(null, '') and isSameName('',
	 * 'default') are both true.
	 */
	public static boolean isSameName(String left, String right) {
		return StringUtils.equals(
			StringUtils.defaultIfEmpty(left, "default"),
			StringUtils.defaultIfEmpty(right, "default")
		);
	}

	/**
	 * Null, empty and the marker 's' count as not custom; any other text, such as 'bg3' or
	 * '#FFFFFF', counts as custom.
	 */
	public static boolean isCustomValue(String value) {
		return !StringUtils.isEmpty(value) && !StringUtils.equals(value, "s");
	}

	/**
	 * Refreshes every placed instance of the three widget providers. It calls onUpdate directly on
	 * new provider objects with the ids the manager reports, instead of sending update broadcasts.
	 * A provider with no placed widgets still receives onUpdate, with an empty id array.
	 */
	public static void updateAllWidgets(Context context) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		// With no manager available, nothing is refreshed and no widget is touched.
		if (appWidgetManager == null) {
			return;
		}

		int[] moneyWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MoneyWidget.class));
		// Each provider is a fresh instance, so its onUpdate cannot rely on fields set on any
		// earlier instance.
		new MoneyWidget().onUpdate(context, appWidgetManager, moneyWidgetIds);

		int[] moneyTransparentWidgetIds = appWidgetManager.getAppWidgetIds(
			new ComponentName(context, MoneyTransparentWidget.class)
		);
		new MoneyTransparentWidget().onUpdate(context, appWidgetManager, moneyTransparentWidgetIds);

		int[] fundWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, FundWidget.class));
		new FundWidget().onUpdate(context, appWidgetManager, fundWidgetIds);
	}

	/**
	 * Sync counts as on unless 'sync_enable' has been stored as false.
	 */
	public static boolean isSyncEnabled() {
		return App.getInstance().getPreferences().getBoolean("sync_enable", true);
	}

	/**
	 * Recovers a UUID from a URI-encoded storage key name. A decoded name of exactly 36 characters
	 * is returned as is. A name of exactly two '_'-separated parts returns the first part when it
	 * is 36 characters long. Only lengths are checked, not the UUID format. Anything else gets a
	 * fresh random UUID, so the same unmatched name gives a different result on each call.
	 */
	public static String extractUuid(String keyName) {
		String decoded = UriUtils.decode(keyName);
		if (decoded.length() == 36) {
			return decoded;
		}

		// names of the form "<uuid>_<suffix>"
		String[] parts = StringUtils.split(decoded, "_");
		// StringUtils.split merges adjacent separators and drops empty parts, so 'id__x' still has
		// two parts, while a suffix containing another '_' makes three parts and falls through to
		// a random UUID.
		if (parts.length == 2 && parts[0].length() == 36) {
			return parts[0];
		}

		return UUID.randomUUID().toString();
	}

	/**
	 * Case-sensitive suffix check over three extensions: '.MP4' returns false, and a null key
	 * returns false without throwing.
	 */
	public static boolean isVideoFile(String fileKey) {
		return StringUtils.endsWith(fileKey, ".mp4") || StringUtils.endsWith(fileKey, ".avi") || StringUtils.endsWith(fileKey, ".3gp");
	}
}
