/*
 * Maps a bank name or an amount-limit text to a drawable by substring matching against two string
 * arrays read from resources when the class loads. Both lookups index the same icon table, so
 * entry i of each resource array must correspond to bankIcons[i].
 */
package unnamed;

import com.solmero.lender.DRApplication;

import solmero.com.R;

public class BankIconResolver {
    private static final String[] bankNames = DRApplication.getInstance().getResources().
            getStringArray(R.array.bankUtil);
    private static final String[] bankAmountLimits = DRApplication.getInstance().getResources().
            getStringArray(R.array.bankAmountLimit);
    /**
     * Order matters here: the resource arrays are matched by position against this table.
     */
    private static final int[] bankIcons = new int[]{R.drawable.icon_bank_01_zhongguo,
            R.drawable.icon_bank_02_beijing, R.drawable.icon_bank_03_gongshang, R.drawable
            .icon_bank_04_guangda, R.drawable.icon_bank_05_guangfa, R.drawable
            .icon_bank_06_huaxia, R.drawable.icon_bank_07_jianshe, R.drawable.icon_bank_08_jiaotong,
            R.drawable.icon_bank_09_minsheng, R.drawable.icon_bank_10_nongye, R.drawable
            .icon_bank_11_pingan, R.drawable.icon_bank_12_pufa, R.drawable.icon_bank_13_shanghai,
            R.drawable.icon_bank_14_xingye, R.drawable.icon_bank_15_zhaoshang, R.drawable
            .icon_bank_16_zhongxin, R.drawable.icon_bank_17_youzheng};

    /**
     * Scans the names in order and returns the icon of the first one contained in bankName, or 0
     * when none match. For example, a name containing the fourth array entry gets bankIcons[3]. A
     * null bankName throws.
     */
    public static int getBankIcon(String bankName) {
        int iconRef = 0;
        for (int i = 0; i < BankIconResolver.bankNames.length; i++) {
            if (bankName.contains(bankNames[i])) {
                iconRef = bankIcons[i];
                break;
            }
        }
        return iconRef;
    }

    /**
     * Same first-match scan over the amount-limit array, also returning 0 when nothing matches.
     */
    public static int getBankIconByAmountLimit(String amontLimitInfo) {
        int iconRef = 0;
        for (int i = 0; i < BankIconResolver.bankAmountLimits.length; i++) {
            if (amontLimitInfo.contains(bankAmountLimits[i])) {
                iconRef = bankIcons[i];
                break;
            }
        }
        return iconRef;
    }
}
