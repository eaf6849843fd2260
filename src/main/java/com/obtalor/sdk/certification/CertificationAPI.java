/*
 * Gates a payment behind the SDK's real-name record and the spending limits for minors.
 * doBillingPayment uses the saved record when one exists. Otherwise it opens an ID dialog, whose
 * submit derives the age from the ID number and saves it. checkSpending then compares the price
 * with the single and monthly caps for the age group, and shows a toast when it refuses. Monthly
 * totals are kept per calendar month in preferences and grow only through addGamePrice.
 */
package com.obtalor.sdk.certification;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.obtalor.PaymentSdkV2.config.CertifiactionConfig;
import com.obtalor.PaymentSdkV2.model.PlatformManager;
import com.obtalor.inf.R;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.SharePreSaver;
import com.obtalor.sdk.inf.GAction;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The SDK's own real-name check and the minors' spending rules.
 */
public class CertificationAPI {

    /**
     * Real-names the player when needed, then answers whether the rules let this payment go on.
     */
    public static void doBillingPayment(final Activity activity, final float price, final GAction<Boolean> call) {
        // A player with a saved record skips the dialog, and the answer comes at once.
        if (CertifiactionConfig.isIsRealName()) {
            call.onResult(checkSpending(activity, price));
            return;
        }
        showCertification(activity, new GAction<Boolean>() {
            @Override
            public void onResult(Boolean ok) {
                // Closing the dialog answers false without checking spending.
                call.onResult(ok && checkSpending(activity, price));
            }
        });
    }

    /**
     * Adds a paid amount to this month's total.
     */
    public static void addGamePrice(Activity activity, float price) {
        // The sum is a float, so it is saved as a float; getMonthPrice's 0f default matches that
        // type.
        SharePreSaver.set(activity, monthKey(), getMonthPrice(activity) + price);
    }

    private static float getMonthPrice(Activity activity) {
        return SharePreSaver.get(activity, monthKey(), 0f);
    }

    private static String monthKey() {
        // The key changes with the month, so each new month starts from zero while older keys stay
        // stored.
        return "pay_month_" + new SimpleDateFormat("yyyyMM").format(new Date());
    }

    private static boolean checkSpending(Activity activity, float price) {
        int age = CertifiactionConfig.getAge();
        String refusal = null;
        // An unsaved record also reads age 0 and lands here; ages 18 and up have no limits.
        if (age < 8) {
            refusal = "未满8周岁的用户不能充值";
        } else if (age < 18) {
            String group = age < 16 ? "8-15周岁" : "16-17周岁";
            int single = age < 16 ? 50 : 100;
            int month = age < 16 ? 200 : 400;
            // Example: age 15 and price 60 is above the single cap of 50, so it is refused. Age 16
            // with 350 already spent this month and price 60 gives 410, above the 400 cap, so it
            // is refused too.
            if (price > single) {
                refusal = group + "的用户单次充值不能超过" + single + "元";
            } else if (getMonthPrice(activity) + price > month) {
                refusal = group + "的用户每月充值不能超过" + month + "元";
            }
        }
        if (refusal != null) {
            GHandler.showToast(refusal);
        }
        return refusal == null;
    }

    /**
     * The age that an 18-character ID number's birth date (characters 7-14, yyyyMMdd) gives, or -1
     * when it is no real ID number.
     */
    private static int getAgeFromId(String cid) {
        // The length check keeps the substring call below in range.
        if (cid.length() != 18) {
            return -1;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible dates, such as a thirteenth month, instead of rolling
        // them over.
        format.setLenient(false);
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(format.parse(cid.substring(6, 14)));
        } catch (Exception e) {
            return -1;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Month index times 100 plus day orders dates within a year. For example, today at 210
        // against a birthday at 215 means the birthday is still ahead, so one year is taken off.
        if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH)
                < birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        // A birth date later than now gives -1, as invalid input does.
        return birth.after(now) ? -1 : age;
    }

    private static void showCertification(final Activity activity, final GAction<Boolean> call) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ltpay_layout_certifiaction);
        // Not cancelable, so only the close button or a valid submit ends the dialog.
        dialog.setCancelable(false);
        final EditText name = dialog.findViewById(R.id.ltcertifiaction_edit_account);
        final EditText cid = dialog.findViewById(R.id.ltcertifiaction_cid);
        dialog.findViewById(R.id.ltcertifiaction_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.onResult(false);
            }
        });
        dialog.findViewById(R.id.ltcertifiaction_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int age = getAgeFromId(cid.getText().toString().trim());
                // On invalid input the dialog stays open for another try.
                if (TextUtils.isEmpty(name.getText().toString().trim()) || age < 0) {
                    GHandler.showToast("请输入正确的姓名和身份证号");
                    return;
                }
                // Saves the platform currently named in the game config along with the age.
                CertifiactionConfig.save(activity, age, PlatformManager.getCurrentPlatform());
                dialog.dismiss();
                call.onResult(true);
            }
        });
        dialog.show();
    }
}
