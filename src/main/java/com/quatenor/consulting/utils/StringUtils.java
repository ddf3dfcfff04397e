/*
 * Static helpers, with no shared state, for formatting money amounts, masking user identifiers,
 * checking input with regular expressions, and styling TextView text. Most amount methods parse
 * the input strings as BigDecimal, round or compute the result, format it with DecimalFormat, and
 * often pass the text to subZeroAndDot to drop trailing zeros. Most of them catch parse errors and
 * return "0", but yunToLi, divide and round let exceptions through. The masking helpers run in a
 * chain: getUidAndHide calls getUserUid, then hideUid. The span helpers build SpannableString or
 * Html output for a TextView.
 */
package com.quatenor.consulting.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    //手机显示前三后四
    public static String mixPhoneNo(String phoneNo) {
        StringBuffer phone = new StringBuffer();
        // Needs at least four characters, or substring throws; for "13812345678" the result is
        // "138****5678".
        phone.append(phoneNo.substring(0 , 3));
        phone.append("****");
        phone.append(phoneNo.substring(phoneNo.length() - 4));
        return phone.toString();
    }

    public static boolean isNoEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }
    public static String getAmoutForTwoZero(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        String am = "0";
        try {
            // ROUND_DOWN truncates, so "12.349" becomes 12.34, and subZeroAndDot turns "5.10" into
            // "5.1"; bad input is caught and returns "0".
            BigDecimal bg = new BigDecimal(amount).setScale(2,
                    BigDecimal.ROUND_DOWN);
            am = subZeroAndDot(new DecimalFormat("#0.00").format(bg));
        } catch (Exception e) {
            e.printStackTrace();
            return am;
        }
        return am;
    }
    public static String getAmoutForTwoZero2(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        String am = "0";
        try {
            BigDecimal bg = new BigDecimal(amount).setScale(2,
                    BigDecimal.ROUND_DOWN);
            // Same as getAmoutForTwoZero but keeps both decimals, so "5.1" gives "5.10".
            am = new DecimalFormat("#0.00").format(bg);
        } catch (Exception e) {
            e.printStackTrace();
            return am;
        }
        return am;
    }

    public static double getAmoutForTwoZeroAsDouble(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return 0.00;
        }
        double am = 0.00;
        try {
            BigDecimal bg = new BigDecimal(amount).setScale(2,
                    BigDecimal.ROUND_DOWN);
            // The trimmed text is parsed back, so "7.50" becomes 7.5; parse errors give 0.0.
            am = Double.parseDouble(subZeroAndDot(new DecimalFormat("#0.00").format(bg)) );
        } catch (Exception e) {
            e.printStackTrace();
            return am;
        }
        return am;
    }

    public static String getAmoutRoundUpOff(String amount){
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        String am = "0";
        try {
            // HALF_UP rounds away from zero at the half, so "2.345" becomes 2.35 and is shown as
            // "2.35".
            BigDecimal bg = new BigDecimal(amount).setScale(2,
                    BigDecimal.ROUND_HALF_UP);
            am = subZeroAndDot(new DecimalFormat("#0.00").format(bg));
        } catch (Exception e) {
            e.printStackTrace();
            return am;
        }
        return am;
    }
    public static String getAmout(String bytes) {
        try {
            if (TextUtils.isEmpty(bytes)) {
                return "0";
            }
            // Scales by one thousandth in double arithmetic; "1500" becomes 1.5, formatted
            // "1.500", then trimmed to "1.5". Only NumberFormatException is caught, and it returns
            // "0".
            double ret = Double.parseDouble(bytes) * 0.001;
            return subZeroAndDot(new DecimalFormat("#0.000").format(ret));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "0";
        }
    }

    //云元转丽
    public static String yunToLi(String yun){
        if(TextUtils.isEmpty(yun)){
            return "0";
        }
        // Invalid input throws NumberFormatException because nothing here catches it; the product
        // is formatted with no decimals using DecimalFormat's default HALF_EVEN rounding, so
        // "1.2345" gives 1234.5 and then "1234".
        BigDecimal bg=new BigDecimal(yun).multiply(new BigDecimal("1000"));
        return new DecimalFormat("#0").format(bg);
    }

    public static double round(String v,int scale){
        if(scale<0){
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b;
        if(v==null){
            b=new BigDecimal("0.0");
        }else{
            b = new BigDecimal(v);
        }
        BigDecimal one = new BigDecimal("1");
        // Dividing by one at the given scale only rounds; "2.675" with scale 2 is 2.68, because
        // BigDecimal built from a string holds the value exactly. A null input counts as zero.
        return b.divide(one,scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String subtract(String amount1, String amount2) {
        String am = "0";
        try {
            // Null comes back only when both inputs are empty. If just one is empty or null, the
            // BigDecimal constructor throws, the catch returns "0", and "10" minus "2.5" gives
            // "7.500", trimmed to "7.5".
            if (TextUtils.isEmpty(amount1) && TextUtils.isEmpty(amount2)) {
                return null;
            }
            BigDecimal bg1 = new BigDecimal(amount1);
            BigDecimal bg2 = new BigDecimal(amount2);
            BigDecimal bg = bg1.subtract(bg2);
            am = subZeroAndDot(new DecimalFormat("#0.000").format(bg));
        } catch (Exception e) {
            e.printStackTrace();
            return am;
        }
        return am;
    }
    public static String subtract_1(String amount1, String amount2) {
        String am = "0";
        try {
            if (TextUtils.isEmpty(amount1) && TextUtils.isEmpty(amount2)) {
                return null;
            }
            // Same steps and same result rules as subtract.
            BigDecimal bg1 = new BigDecimal(amount1);
            BigDecimal bg2 = new BigDecimal(amount2);
            BigDecimal bg = bg1.subtract(bg2);
            am = subZeroAndDot(new DecimalFormat("#0.000").format(bg));
        } catch (Exception e) {
            e.printStackTrace();
            return am;
        }
        return am;
    }

    public static String multiply(String amount1, String amount2) {
        String am = "0";
        try {
            if (TextUtils.isEmpty(amount1) && TextUtils.isEmpty(amount2)) {
                return null;
            }
            BigDecimal bg1 = new BigDecimal(amount1);
            BigDecimal bg2 = new BigDecimal(amount2);
            // The product is cut to three decimals by DecimalFormat (HALF_EVEN), so "1.5" times
            // "1.5" gives 2.25, shown as "2.25".
            BigDecimal bg = bg1.multiply(bg2);
            am = subZeroAndDot(new DecimalFormat("#0.000").format(bg));
        } catch (Exception e) {
            e.printStackTrace();
            return am;
        }
        return am;
    }

    public static String add(String amount1, String amount2) {
        String am = "0";
        try {
            if (TextUtils.isEmpty(amount1) && TextUtils.isEmpty(amount2)) {
                return null;
            }
            BigDecimal bg1 = new BigDecimal(amount1);
            BigDecimal bg2 = new BigDecimal(amount2);
            // The same empty rules as subtract apply; "0.1" plus "0.2" is exactly 0.3 in
            // BigDecimal, shown as "0.3".
            BigDecimal bg = bg1.add(bg2);
            am = subZeroAndDot(new DecimalFormat("#0.000").format(bg));
        } catch (Exception e) {
            e.printStackTrace();
            return am;
        }
        return am;
    }

    public static String divide(String amount1, String amount2) {
        if (TextUtils.isEmpty(amount1) && TextUtils.isEmpty(amount2)) {
            return null;
        }
        // Nothing is caught here, so a missing or non-numeric argument throws, and a zero divisor
        // throws ArithmeticException.
        BigDecimal bg1 = new BigDecimal(amount1);
        BigDecimal bg2 = new BigDecimal(amount2);
        // The quotient is truncated to two decimals: "10"/"3" gives 3.33, formatted "3.330",
        // returned as "3.33".
        BigDecimal bg3 = bg1.divide(bg2, 2, BigDecimal.ROUND_DOWN);
        return subZeroAndDot(new DecimalFormat("#0.000").format(bg3));
    }


    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are trimmed, so "100" keeps its zeros;
        // a null argument throws.
        if (s.indexOf(".") > 0) {
            // The anchor forces the lazy quantifier to grow to the end, so every trailing zero
            // goes: "12.500" becomes "12.5" and "3.000" becomes "3.", which the next line turns
            // into "3".
            s = s.replaceAll("0+?$", "");// 去掉多余的0
            s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
        }
        return s;
    }


    public static String getUserUid(String userNmae) {
        // Returns the text before the first "@"; input without "@" or null gets the fixed
        // placeholder, never null.
        if (null != userNmae && userNmae.indexOf("@") != -1) {
            String uid = userNmae.substring(0, userNmae.indexOf("@"));
            return uid;
        }
        return "陌生人";
    }

    public static String hideUid(String uid) {
        if (null != uid) {
            int length = uid.length();
            // Removes up to four characters around the middle: "abcdefgh" has position 4, keeps
            // "ab" and "gh", giving "ab****gh"; the max and min clamp keep short ids in bounds.
            int position = length / 2;
            // A one-character or empty id gives position 0 and returns null, as does a null id.
            if (0 != position) {
                String frontString = uid.substring(0, Math.max(position - 2, 0));
                String backString = uid.substring(Math.min(position + 2, length), uid.length());
                String replaceString = frontString + "****" + backString;
                return replaceString;
            }
        }
        return null;
    }

    public static String getUidAndHide(String userNmae) {
        if (null != userNmae) {
            // Because getUserUid falls back to a placeholder, input without "@" still gets the
            // placeholder masked rather than null.
            String uid = getUserUid(userNmae);
            if (null != uid) {
                String hideUid = hideUid(uid);
                if (null != hideUid) {
                    return hideUid;
                }
            }
        }
        return null;
    }

    /**
     * 给TextView中的文字部分颜色
     *
     * @param textView 需要部分颜色的textview控件
     * @param begin    从第几位开始
     * @param end      从第几位结束
     * @param textColor       需要修改成的颜色
     */
    public static void setTextColor(TextView textView, int begin, int end,
                                    int textColor) {
        // Rebuilding from the plain text drops any spans already on the view; begin is inclusive,
        // end exclusive, and out-of-range indexes throw.
        String string = textView.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder(string);
        style.setSpan(new ForegroundColorSpan(textColor), begin, end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }

    public static String CuttingString(String oldstring, int length) {
        String newstring = "";
        if (oldstring != null) {
            // For "hello world" with length 5 the result is "hello.."; null gives an empty string.
            if (oldstring.length() > length) {
                newstring = oldstring.substring(0, length) + "..";
            } else {
                newstring = oldstring;
            }
        }
        return newstring;
    }

    public static String CuttingString(String nickname, String content) {
        String nickname1 = "";
        if (nickname != null) {
            // Nickname is capped at six characters and content at four, so "abcdefgh" and "12345"
            // give "abcdef.(1234.)"; a null part adds nothing.
            if (nickname.length() > 6) {
                nickname1 = nickname.substring(0, 6) + ".";
            } else {
                nickname1 = nickname;
            }
        }
        String content1 = "";
        if (content != null) {
            if (content.length() > 4) {
                content1 = "(" + content.substring(0, 4) + ".)";
            } else {
                content1 = "(" + content + ")";
            }
        }
        return nickname1 + content1;
    }

    /**
     * 检测字符串是否符合输入规则,主要过滤可作语言或混乱格式语言相关问题
     */
    public static boolean isValid(String string, boolean canEmpty) {
        // The symbol check always runs first; with canEmpty false, any whitespace character also
        // fails the string.
        if(!isValid(string)){
            return false;
        }
        if(canEmpty){
            return true;
        }
        return !isContainEmpty(string);
    }


    /**
     * 过滤掉emoji表情
     */
    public static String filterOffUtf8Mb4(String text) throws UnsupportedEncodingException {
        // The byte loop reads each UTF-8 lead byte, copies the bytes of its sequence, and drops
        // each sequence of four bytes.
        byte[] bytes = text.getBytes("utf-8");
        ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
        int i = 0;
        while (i < bytes.length) {
            short b = bytes[i];
            // Positive values are one-byte ASCII characters and are copied as they are.
            if (b > 0) {
                buffer.put(bytes[i++]);
                continue;
            }
            // Adding 256 maps the signed byte to 128–255 so its high nibble can be tested.
            b += 256; //去掉符号位
            // XOR with 0xC0 then shifting by four gives zero only for 0xC0–0xCF, so two bytes are
            // copied; other continuation or lead bytes fall to the last branch and are copied one
            // at a time.
            if (((b ^ 0xC0) >> 4) == 0) {
                buffer.put(bytes, i, 2);
                i += 2;
            } else if (((b ^ 0xE0) >> 4) == 0) {
                buffer.put(bytes, i, 3);
                i += 3;
            } else if (((b ^ 0xF0) >> 4) == 0) {
                // A lead byte from 0xF0 to 0xFF starts a four-byte sequence (code points above the
                // BMP, where most emoji sit), so it is skipped without copying.
                i += 4;
            } else {
                buffer.put(bytes[i++]);
            }
        }
        // Flip sets the limit to the bytes written, so only the kept bytes are decoded back to a
        // String.
        buffer.flip();
        String str = new String(buffer.array(), 0, buffer.limit(), "utf-8");
        return str;
    }

    public static boolean isContainEmpty(String userName){
        // Any whitespace character, including tab or newline, counts as empty here.
        Pattern p = Pattern.compile("[\\s]+");
        Matcher m = p.matcher(userName);
        if (m.find()) {
            return true;
        }
        return false;
    }

    public static boolean isValid(String string){
        // Any single character from the class, ASCII symbols or the escaped Unicode punctuation,
        // makes the string invalid; an empty string passes.
        if (Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\\\"\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2015\u2015+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]").matcher(string).find()) {
            return false;
        }
        return true;
    }


    public static boolean isValidPassword(String string){
        // Uses the same character class as isValid, so the same characters are rejected.
        if (Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\\\"\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2015\u2015+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]").matcher(string).find()) {
            return false;
        }
        return true;
    }
    //是否包含中文
    public static boolean isContainChinese(String userName) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(userName);
        if (m.find()) {
            return true;
        }
        return false;
    }

    //输入名称是否是文字开头验证
    public static boolean isValidStart(String string) {

        // Only the first character is tested: an ASCII letter or a CJK ideograph; empty input
        // returns false.
        if (Pattern.compile("^[a-zA-Z\u4e00-\u9fa5]").matcher(string).find()) {
            return true;
        }
        return false;
    }


    public static boolean isValidPinYinStart(String string) {
        if (Pattern.compile("^[a-zA-Z]").matcher(string).find()) {
            return true;
        }
        return false;
    }


    /**
     * 允许除了\\{ \\[ \\]  \\}之外的所有字符
     */
    public static boolean isValidString(String string){
        // Any brace or square bracket anywhere fails the check.
        if(Pattern.compile("[{}\\[\\]]").matcher(string).find()){
            return false;
        }
        return true;
    }
    //半角转全角
    public static String ToSBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Space maps to the ideographic space; every other character below 127 is shifted by
            // 65248 into the full-width block, so 'A' (65) becomes 65313.
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] < '\177') {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    //全角转半角
    public static String ToDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        String returnString = new String(c);
        return returnString;
    }


    public static String stringFilter(String string) {

        // Full-width brackets, exclamation mark and colon become their ASCII forms, then the
        // corner brackets are removed and the ends trimmed.
        string = string.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!").replaceAll("：", ":");
        Pattern p = Pattern.compile("[『』]");
        Matcher m = p.matcher(string);
        return m.replaceAll("").trim();

    }

    public static boolean isMobileNumber(String mobiles) {
        if(TextUtils.isEmpty(mobiles) || mobiles.length() != 11){
            return false;
        }
        // With the length fixed at 11 and nine digits at the end, each of the two leading groups
        // gets exactly one character: a "1", then a character from the second set, as in
        // "13812345678".
        Pattern p = Pattern.compile("1+[2,3,4,5,6,7,8,9]+[0-9]{9}");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean isRightInviteNomber(String invite) {
        if(TextUtils.isEmpty(invite)){
            return false;
        }
        // Empty input is rejected above, so only a string of one or more ASCII digits passes.
        Pattern p = Pattern.compile("^[0-9]*$");
        Matcher m = p.matcher(invite);
        return m.matches();
    }

    public static String customOutdivString(String a,String b,int scale){
        if(scale<0){
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        try {
            BigDecimal a1 = new BigDecimal(a);
            BigDecimal b1 = new BigDecimal(b);
            // HALF_UP at the given scale, then converted to double: "10"/"4" at scale 2 gives 2.5,
            // which is returned as "2.5".
            double value = a1.divide(b1,scale, BigDecimal.ROUND_HALF_UP).doubleValue();
            int iValue = (int) value;
            // A whole-number quotient such as "10"/"5" returns "2" instead of "2.0"; any
            // exception, including a zero divisor, returns "0.0".
            if(iValue == value){
                return Integer.toString(iValue);
            }
            return Double.toString(value);
        }catch (Exception e){
            e.printStackTrace();
            return "0.0";
        }
    }


    public static SpannableString setTextSize(TextView textview,
                                              String content, int begin, int end, float proportion) {
        // The span covers begin inclusive to end exclusive; the caller must put the returned text
        // on a view.
        SpannableString sp = new SpannableString(content.toString());
        sp.setSpan(new RelativeSizeSpan(proportion), begin, end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }
    public static String save2Declime(double number) {
        // Appending "00" makes sure two digits follow the dot before truncating: 3.5 gives
        // "3.500", cut to "3.50", and 3.14159 gives "3.14" with no rounding.
        String num = number + "00";
        String mPay = num.substring(0, num.indexOf(".") + 3);
        return mPay;
    }

    public static String formatDouble(double number){
        // Groups thousands and rounds to two decimals with HALF_EVEN, so 1234567.891 gives
        // "1,234,567.89".
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(number);
    }


    /**
     * 判断内容是否包含搜索关键字
     *
     * @param content 原内容
     * @param keyword 搜索关键字
     * @return true 为包含，false 为不包含
     */
    public static boolean contains(String content, String keyword) {
        // Null content counts as not containing the keyword.
        if (content == null) {
            return false;
        }

        return content.contains(keyword);
    }

    public static int getStringIndex(String str, String target) {
        int lastcount = 0;
        // Walks each match to find the last start index: "a_b_c" with "_" gives 3; a target that
        // is absent also gives 0.
        int index = str.indexOf(target);
        while (index != -1) {
            lastcount = index;
            index = str.indexOf(target, index + 1);
        }

        return lastcount;
    }

    public static String[] getStringSize(String string) {
        //image_4_c_1292x640.jpg
        String[] array = string.split("_");

        int number = 0 ;
        // The loop counts the parts, so number ends as the index of the last part after "_".
        for(String string1 : array) {
            number++;
        }
        number--;

        String strSize = array[number];
        // The part after the last underscore is split on "x", so the second element still has the
        // file extension, such as "640.jpg".
        return strSize.split("x");

    }

    public static String[] getStringSize2(String string) {
        //image_4_c_1292*640.jpg
        String[] array = string.split("_");

        int number = 0 ;
        for(String string1 : array) {
            number++;
        }
        number--;

        String strSize = array[number];
        // Same as getStringSize but splits on a literal asterisk, which must be escaped in the
        // regex.
        return strSize.split("\\*");

    }
    public static String getDigit(String text) {
        String pattern = "(\\d+)";
        List<String> result = new ArrayList<>();
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(text);
        // Collects each run of digits in order, so "a12b345" returns the list text "[12, 345]" and
        // text without digits returns "[]".
        while (m.find()){
            result.add(m.group());
        }
        return result.toString();
    }

    //图文混排
    public static void showImageAddText(String imageUrl, String text, TextView textView, Context context){
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable=null;
                // The img source is parsed as an integer, so imageUrl must be a drawable resource
                // id in decimal; anything else throws NumberFormatException.
                int drawableid=Integer.parseInt(source);
                drawable=context.getResources().getDrawable(drawableid);
                // A top bound of -5 shifts the image up a little against the text line.
                drawable.setBounds(0, -5,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                return drawable;
            }
        };
        // The img tag goes before the text, so the image is shown ahead of it in the TextView.
        textView.setText(Html.fromHtml("<html><img src="+imageUrl+" style=\"margin-top: 15px\"></img>"+text+"</html>", imageGetter, null));
    }
}
