/*
 * Carries the server's client configuration: a new-version notice and a toast, each keyed by an
 * int version code, pay channel versions, and a long run of prices, most paired with a String
 * visibility value. Every field is public and also has a plain getter and setter, so reading
 * either way gives the same value. Only the two Alipay discount fields start with values; all
 * others are zero or null until filled.
 */
package com.eldaza.money.data.remote;

import androidx.annotation.Keep;

/**
 * Keeps the class and its member names through code shrinking, so name-based mapping of the
 * payload still finds these fields.
 */
@Keep
public class CC {


    /**
     * Starts at 2.0, and the default text below repeats the same 2 by hand, so changing one
     * default means changing the other.
     */
    public double aliCheapAmount = 2.0;
    public String aliCheapText = "使用支付宝可额外优惠2元";

    /**
     * Both stay null and 0 unless set, so a compare against the running version code has to treat
     * 0 as no notice.
     */
    public String newVersion;
    public int newVersionCode;

    /**
     * Same shape as the version pair above: a message plus an int code, defaulting to null and 0.
     */
    public String toast;
    public int toastVersionCode;

    /**
     * Its visibility partner, aliAdCodeVisible, sits further down rather than beside it.
     */
    public String aliAdCode;
    /**
     * Pay channel versions are ints and read 0 when never set.
     */
    public int aliPayVersion;
    public int wxPayVersion;
    /**
     * Amounts are doubles, so sums such as 0.1 + 0.2 are not exact; round before showing or
     * comparing money.
     */
    public double amount;
    /**
     * cheapAmount and cheapText mirror the Alipay pair above but have no defaults, so they read
     * 0.0 and null until set.
     */
    public double cheapAmount;
    public String cheapText;
    public String payDesc;
    public String app;

    /**
     * From here each plan price is a double beside a String visibility value; the value is text,
     * not a boolean, so callers compare its content, and null means it was never set.
     */
    public double yearAmount;
    public String yearVisible;

    public double monthAmount;
    public String monthVisible;

    /**
     * The unnumbered super tier is followed by tiers 2 to 4, each with its own amount and
     * visibility pair; a new tier needs a new pair plus its accessors.
     */
    public double superAmount;
    public String superVisible;
    public double super2Amount;
    public String super2Visible;
    public double super3Amount;
    public String super3Visible;
    public double super4Amount;
    public String super4Visible;

    /**
     * Forever tiers are declared from 5 down to 2, while their accessors below run from 2 up to 5.
     */
    public double forever5Amount;
    public String forever5Visible;
    public double forever4Amount;
    public String forever4Visible;
    public double forever3Amount;
    public String forever3Visible;
    public double forever2Amount;
    public String forever2Visible;

    public double jgAmount;
    public String jgVisible;
    /**
     * cloudUpgradeAmount has no visibility field, cloudUpgrade2 has both, and cloudUpgrade1
     * further down has only a visibility field.
     */
    public double cloudUpgradeAmount;
    public double cloudUpgrade2Amount;
    public String cloudUpgrade2Visible;
    public double offAmount;
    public String offVisible;
    /**
     * A visibility value with no unnumbered forever amount; the priced forever tiers are the
     * numbered ones above.
     */
    public String foreverVisible;
    public double jgUpgradeAmount;
    public String jgUpgradeVisible;
    /**
     * Pairs by name with cheapVisible on the next line; there is no cheapUpgradeVisible field.
     */
    public double cheapUpgradeAmount;
    public String cheapVisible;
    /**
     * Declared visibility first, the reverse of the other pairs.
     */
    public String countVisible;
    public double countAmount;

    /**
     * These visibility values have no amount beside them, apart from upgrade1Visible, whose price
     * field is offUpgrade1Amount.
     */
    public String aliAdCodeVisible;
    public String feedbackScoreVisible;
    public String cloudUpgrade1Visible;
    public String upgrade1Visible;
    public double offUpgrade1Amount;


    /**
     * Accessors read and write the public fields directly with no checks or null handling, and are
     * not in field order.
     */
    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public int getNewVersionCode() {
        return newVersionCode;
    }

    public void setNewVersionCode(int newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public int getToastVersionCode() {
        return toastVersionCode;
    }

    public void setToastVersionCode(int toastVersionCode) {
        this.toastVersionCode = toastVersionCode;
    }

    public int getAliPayVersion() {
        return aliPayVersion;
    }

    public void setAliPayVersion(int aliPayVersion) {
        this.aliPayVersion = aliPayVersion;
    }

    public int getWxPayVersion() {
        return wxPayVersion;
    }

    public void setWxPayVersion(int wxPayVersion) {
        this.wxPayVersion = wxPayVersion;
    }

    public String getAliAdCode() {
        return aliAdCode;
    }

    public void setAliAdCode(String aliAdCode) {
        this.aliAdCode = aliAdCode;
    }

    /**
     * Returns 0.0 when the server left it unset, which reads the same as a real zero price.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getCheapAmount() {
        return cheapAmount;
    }

    public void setCheapAmount(double cheapAmount) {
        this.cheapAmount = cheapAmount;
    }

    public String getCheapText() {
        return cheapText;
    }

    public void setCheapText(String cheapText) {
        this.cheapText = cheapText;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }


    /**
     * Returns 2.0 until set, unlike the other amount getters, which return 0.0.
     */
    public double getAliCheapAmount() {
        return aliCheapAmount;
    }

    public void setAliCheapAmount(double aliCheapAmount) {
        this.aliCheapAmount = aliCheapAmount;
    }

    public String getAliCheapText() {
        return aliCheapText;
    }

    public void setAliCheapText(String aliCheapText) {
        this.aliCheapText = aliCheapText;
    }

    public double getYearAmount() {
        return yearAmount;
    }

    public void setYearAmount(double yearAmount) {
        this.yearAmount = yearAmount;
    }

    /**
     * Returns null when unset, so compare with the expected text as the receiver, or check for
     * null first.
     */
    public String getYearVisible() {
        return yearVisible;
    }

    public void setYearVisible(String yearVisible) {
        this.yearVisible = yearVisible;
    }

    public double getSuperAmount() {
        return superAmount;
    }

    public void setSuperAmount(double superAmount) {
        this.superAmount = superAmount;
    }

    public String getSuperVisible() {
        return superVisible;
    }

    public void setSuperVisible(String superVisible) {
        this.superVisible = superVisible;
    }

    /**
     * The forever getters and setters run upward from 2 to 5 here.
     */
    public double getForever2Amount() {
        return forever2Amount;
    }

    public void setForever2Amount(double forever2Amount) {
        this.forever2Amount = forever2Amount;
    }

    public String getForever2Visible() {
        return forever2Visible;
    }

    public void setForever2Visible(String forever2Visible) {
        this.forever2Visible = forever2Visible;
    }

    public double getForever3Amount() {
        return forever3Amount;
    }

    public void setForever3Amount(double forever3Amount) {
        this.forever3Amount = forever3Amount;
    }

    public String getForever3Visible() {
        return forever3Visible;
    }

    public void setForever3Visible(String forever3Visible) {
        this.forever3Visible = forever3Visible;
    }

    public double getForever4Amount() {
        return forever4Amount;
    }

    public void setForever4Amount(double forever4Amount) {
        this.forever4Amount = forever4Amount;
    }

    public String getForever4Visible() {
        return forever4Visible;
    }

    public void setForever4Visible(String forever4Visible) {
        this.forever4Visible = forever4Visible;
    }

    public double getForever5Amount() {
        return forever5Amount;
    }

    public void setForever5Amount(double forever5Amount) {
        this.forever5Amount = forever5Amount;
    }

    public String getForever5Visible() {
        return forever5Visible;
    }

    public void setForever5Visible(String forever5Visible) {
        this.forever5Visible = forever5Visible;
    }

    public double getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(double monthAmount) {
        this.monthAmount = monthAmount;
    }

    public String getMonthVisible() {
        return monthVisible;
    }

    public void setMonthVisible(String monthVisible) {
        this.monthVisible = monthVisible;
    }

    /**
     * Its visibility partner's getter is getCheapVisible, not a name built from cheapUpgrade.
     */
    public double getCheapUpgradeAmount() {
        return cheapUpgradeAmount;
    }

    public void setCheapUpgradeAmount(double cheapUpgradeAmount) {
        this.cheapUpgradeAmount = cheapUpgradeAmount;
    }

    public String getCheapVisible() {
        return cheapVisible;
    }

    public void setCheapVisible(String cheapVisible) {
        this.cheapVisible = cheapVisible;
    }

    /**
     * Count pair: the amount getter comes before the visibility getter even though the fields are
     * declared the other way round.
     */
    public double getCountAmount() {
        return countAmount;
    }

    public void setCountAmount(double countAmount) {
        this.countAmount = countAmount;
    }

    public String getCountVisible() {
        return countVisible;
    }

    public void setCountVisible(String countVisible) {
        this.countVisible = countVisible;
    }

    public double getJgUpgradeAmount() {
        return jgUpgradeAmount;
    }

    public void setJgUpgradeAmount(double jgUpgradeAmount) {
        this.jgUpgradeAmount = jgUpgradeAmount;
    }

    public String getJgUpgradeVisible() {
        return jgUpgradeVisible;
    }

    public void setJgUpgradeVisible(String jgUpgradeVisible) {
        this.jgUpgradeVisible = jgUpgradeVisible;
    }

    public double getOffAmount() {
        return offAmount;
    }

    public void setOffAmount(double offAmount) {
        this.offAmount = offAmount;
    }

    public String getOffVisible() {
        return offVisible;
    }

    public void setOffVisible(String offVisible) {
        this.offVisible = offVisible;
    }

    public double getCloudUpgrade2Amount() {
        return cloudUpgrade2Amount;
    }

    public void setCloudUpgrade2Amount(double cloudUpgrade2Amount) {
        this.cloudUpgrade2Amount = cloudUpgrade2Amount;
    }

    public String getCloudUpgrade2Visible() {
        return cloudUpgrade2Visible;
    }

    public void setCloudUpgrade2Visible(String cloudUpgrade2Visible) {
        this.cloudUpgrade2Visible = cloudUpgrade2Visible;
    }

    public String getAliAdCodeVisible() {
        return aliAdCodeVisible;
    }

    public void setAliAdCodeVisible(String aliAdCodeVisible) {
        this.aliAdCodeVisible = aliAdCodeVisible;
    }

    public double getSuper2Amount() {
        return super2Amount;
    }

    public void setSuper2Amount(double super2Amount) {
        this.super2Amount = super2Amount;
    }

    public String getSuper2Visible() {
        return super2Visible;
    }

    public void setSuper2Visible(String super2Visible) {
        this.super2Visible = super2Visible;
    }

    public double getSuper3Amount() {
        return super3Amount;
    }

    public void setSuper3Amount(double super3Amount) {
        this.super3Amount = super3Amount;
    }

    public String getSuper3Visible() {
        return super3Visible;
    }

    public void setSuper3Visible(String super3Visible) {
        this.super3Visible = super3Visible;
    }

    public double getSuper4Amount() {
        return super4Amount;
    }

    public void setSuper4Amount(double super4Amount) {
        this.super4Amount = super4Amount;
    }

    public String getSuper4Visible() {
        return super4Visible;
    }

    public void setSuper4Visible(String super4Visible) {
        this.super4Visible = super4Visible;
    }


    public String getForeverVisible() {
        return foreverVisible;
    }

    public void setForeverVisible(String foreverVisible) {
        this.foreverVisible = foreverVisible;
    }


    public double getJgAmount() {
        return jgAmount;
    }

    public void setJgAmount(double jgAmount) {
        this.jgAmount = jgAmount;
    }

    public String getJgVisible() {
        return jgVisible;
    }

    public void setJgVisible(String jgVisible) {
        this.jgVisible = jgVisible;
    }

    /**
     * No visibility getter exists to pair with this amount.
     */
    public double getCloudUpgradeAmount() {
        return cloudUpgradeAmount;
    }

    public void setCloudUpgradeAmount(double cloudUpgradeAmount) {
        this.cloudUpgradeAmount = cloudUpgradeAmount;
    }

    public double getOffUpgrade1Amount() {
        return offUpgrade1Amount;
    }

    public void setOffUpgrade1Amount(double offUpgrade1Amount) {
        this.offUpgrade1Amount = offUpgrade1Amount;
    }

    /**
     * Pairs by name with getOffUpgrade1Amount just above, the only price accessor for upgrade1.
     */
    public String getUpgrade1Visible() {
        return upgrade1Visible;
    }

    public void setUpgrade1Visible(String upgrade1Visible) {
        this.upgrade1Visible = upgrade1Visible;
    }

    public String getFeedbackScoreVisible() {
        return feedbackScoreVisible;
    }

    public void setFeedbackScoreVisible(String feedbackScoreVisible) {
        this.feedbackScoreVisible = feedbackScoreVisible;
    }

    /**
     * Has no amount getter; cloudUpgradeAmount and cloudUpgrade2Amount are separate fields.
     */
    public String getCloudUpgrade1Visible() {
        return cloudUpgrade1Visible;
    }

    public void setCloudUpgrade1Visible(String cloudUpgrade1Visible) {
        this.cloudUpgrade1Visible = cloudUpgrade1Visible;
    }
}
