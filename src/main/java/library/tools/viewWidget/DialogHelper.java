/*
 * Static helpers that build and show one-off confirmation dialogs and picker dialogs. The four
 * text dialogs share one pattern: cast the context to Activity to read the display width, inflate
 * a layout sized to 75% of that width, show it, then wire the buttons so each reports to the
 * listener and dismisses. The time and date pickers dim the activity window to alpha 0.6 while
 * shown and restore full opacity from a dismiss listener, turning the picked values into strings
 * for the callbacks. formatDate turns a millisecond timestamp into yyyy-MM-dd text.
 */
package library.tools.viewWidget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ccpark.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import library.tools.callback.ArrayCallback;
import library.tools.callback.DatePickCallback;
import library.tools.viewWidget.timepicker.DatePickerDialog;
import library.tools.viewWidget.timepicker.DateUtil;
import library.tools.viewWidget.timepicker.TimePickerDialog;

public class DialogHelper {

	@SuppressLint("InflateParams")
	public static void showSureDialog(Context context, String content, final SureListener listener) {
		// context must be an Activity, because any other Context throws ClassCastException at this
		// cast.
		WindowManager manager = ((Activity) context).getWindowManager();
		Display display = manager.getDefaultDisplay();

		// For example, a 1080-pixel-wide display gives an 810-pixel dialog, and the int cast drops
		// any fraction.
		int width = (int) (display.getWidth() * 0.75);

		// Inflated without a parent, which is what the InflateParams suppression covers; the size
		// comes from the LayoutParams passed to setContentView instead.
		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sure_content, null);
		TextView tv_content = (TextView) dialogView.findViewById(R.id.content);
		tv_content.setText(content);

		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(dialogView, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The back key and an outside touch close the dialog without calling doSure.
        dialog.setCancelable(true);
        dialog.show();
        
        
        // doSure runs before dismiss, so the dialog is still open while the listener executes.
        dialogView.findViewById(R.id.sure).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				listener.doSure();
				dialog.dismiss();
			}
		});
        
        // Cancel only closes, because SureListener has no cancel callback.
        dialogView.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
        
	}
	
	@SuppressLint("InflateParams")
	public static void showConfirmDialog(Context context, String title, String content, final ConfirmListener listener) {
		WindowManager manager = ((Activity) context).getWindowManager();
		Display display = manager.getDefaultDisplay();

		int width = (int) (display.getWidth() * 0.75);

		// Same flow as showSureDialog, but the dialog_sure layout adds a title view.
		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sure, null);
		TextView tv_title = (TextView) dialogView.findViewById(R.id.title);
		TextView tv_content = (TextView) dialogView.findViewById(R.id.content);
		
		tv_title.setText(title);
		tv_content.setText(content);

		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(dialogView, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Cancelling by back key or outside touch calls neither onConfirm nor onCancel. onCancel
        // comes only from the cancel button.
        dialog.setCancelable(true);
        dialog.show();
        
        
        dialogView.findViewById(R.id.sure).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				listener.onConfirm();
				dialog.dismiss();
			}
		});
        
        dialogView.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				listener.onCancel();
				dialog.dismiss();
			}
		});
        
	}
	
	@SuppressLint("InflateParams")
	public static void showLayoutDialog(Context context, String title, String content, int layoutId, final SureListener listener) {
		WindowManager manager = ((Activity) context).getWindowManager();
		Display display = manager.getDefaultDisplay();

		int width = (int) (display.getWidth() * 0.75);

		// layoutId must contain views with the ids title, content, sure and cancel; a missing one
		// yields null from findViewById, and the call on it then throws.
		View dialogView = LayoutInflater.from(context).inflate(layoutId, null);
		TextView tv_title = (TextView) dialogView.findViewById(R.id.title);
		TextView tv_content = (TextView) dialogView.findViewById(R.id.content);
		
		tv_title.setText(title);
		tv_content.setText(content);

		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(dialogView, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.show();
        
        
        dialogView.findViewById(R.id.sure).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				listener.doSure();
				dialog.dismiss();
			}
		});
        
        dialogView.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
        
	}
	
	@SuppressLint("InflateParams")
	public static void showRegisterDialog(Context context, final SureListener listener) {
		WindowManager manager = ((Activity) context).getWindowManager();
		Display display = manager.getDefaultDisplay();

		int width = (int) (display.getWidth() * 0.75);

		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sure_register, null);

		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(dialogView, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Not cancelable, so the back key and outside touches do nothing and the btn button, which
        // calls doSure, is the only way to close it.
        dialog.setCancelable(false);
        dialog.show();
        
        dialogView.findViewById(R.id.btn).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				listener.doSure();
				dialog.dismiss();
			}
		});
        
	}

	//显示时间选择器
	public static void showTimePicker(final Activity activity, final ArrayCallback callback) {
		TimePickerDialog.Builder builder = new TimePickerDialog.Builder(activity);
		builder.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {

			@Override
			public void onTimeSelected(String[] time) {
				// Joins the first two entries with a colon exactly as given, so entries 09 and 30
				// give 09:30; the raw array is passed on as well.
				String timeStr = time[0] + ":" + time[1];

				callback.onResult(timeStr, time);
			}

		});

		builder.setSelectedHour(DateUtil.getCurrentHour());
		builder.setSelectedMinute(DateUtil.getCurrentMinute());

		Dialog pickerDialog = builder.create();
		// Dims the activity window, and the dismiss listener below restores alpha 1 however the
		// picker closes.
		setBackgroundAlpha(activity, 0.6f);
		pickerDialog.show();
		pickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				setBackgroundAlpha(activity, 1f);
			}
		});
	}

	//显示日期选择器
	public static void showDatePicker(final Activity activity, final DatePickCallback callback, String defaultDateStr) {
		// The first three entries of the result are used as year, month and day.
		List<Integer> defaultDate = DateUtil.parseDate(defaultDateStr);
		
		
		DatePickerDialog.Builder datePicker = new DatePickerDialog.Builder(activity);
		// The chained setters after this listener pass each parsed default minus one, so a parsed
		// month 1 is passed as 0.
		datePicker.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {

			@Override
			public void onDateSelected(int[] dateArr) {
				String year = String.valueOf(dateArr[0]);
				// Zero-pads month and day to two digits, so 3 becomes 03 while 12 stays 12; the
				// year is not padded.
				String month = dateArr[1] > 9 ? dateArr[1] + "" : "0" + dateArr[1];
				String day = dateArr[2] > 9 ? dateArr[2] + "" : "0" + dateArr[2];


				String date = year + "-" + month + "-" + day;
				
				callback.onDatePicked(date);
			}

			@Override
			public void onCancel() {
				callback.onCancel();
			}
			
		}).setSelectedYear(defaultDate.get(0) - 1).setSelectedMonth(defaultDate.get(1) - 1).setSelectedDay(defaultDate.get(2) - 1);

		Dialog pickerDialog = datePicker.create();
		setBackgroundAlpha(activity, 0.6f);
		pickerDialog.show();
		pickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				setBackgroundAlpha(activity, 1f);
			}
		});
	}

	//设置背景透明度
	public static void setBackgroundAlpha(Activity activity, float val) {
		// Changes the alpha of the whole activity window, where 1f is fully opaque.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = val;
		activity.getWindow().setAttributes(lp);
	}

	public static String formatDate(long time) {
		// Zero or negative times fall back to the current moment. Otherwise the long is autoboxed,
		// which DateFormat accepts as epoch milliseconds in the default time zone.
		if(time <= 0){
			return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		}else{
			return new SimpleDateFormat("yyyy-MM-dd").format(time);
		}
	}

	/**
	 * The single callback for the sure or btn button; closing the dialog any other way reports
	 * nothing.
	 */
	public interface SureListener {
		void doSure();
	}

	/**
	 * Callback for showConfirmDialog. onCancel fires only from the cancel button.
	 */
	public interface ConfirmListener {
		void onConfirm();
		void onCancel();
	}

	public static void showDefaultDatePicker(final Activity activity, final DatePickCallback callback) {
		// Preselects a fixed default and limits the choices to no later than today.
		List<Integer> defaultDate = DateUtil.parseDate("1990-01-01");

		DatePickerDialog.Builder datePicker = new DatePickerDialog.Builder(activity);
		datePicker.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {

			@Override
			public void onDateSelected(int[] dateArr) {
				String year = String.valueOf(dateArr[0]);
				String month = dateArr[1] > 9 ? dateArr[1] + "" : "0" + dateArr[1];
				String day = dateArr[2] > 9 ? dateArr[2] + "" : "0" + dateArr[2];


				String date = year + "-" + month + "-" + day;

				callback.onDatePicked(date);
			}

			@Override
			public void onCancel() {
				callback.onCancel();
			}

		}).setSelectedYear(defaultDate.get(0) - 1).setSelectedMonth(defaultDate.get(1) - 1).setSelectedDay(defaultDate.get(2) - 1);

		// set time picker attr
		datePicker.setMaxYear(DateUtil.getCurrentYear());
		// The month and day caps are today's parsed values used as they are, without the minus one
		// applied to the preselected values.
		datePicker.setMaxMonth(DateUtil.parseDate(DateUtil.getToday()).get(1));	//以当前时间为基准判定最大可选时间
		datePicker.setMaxDay(DateUtil.parseDate(DateUtil.getToday()).get(2));

		Dialog pickerDialog = datePicker.create();
		setBackgroundAlpha(activity, 0.6f);
		pickerDialog.show();
		pickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				setBackgroundAlpha(activity, 1f);
			}
		});
	}
}
