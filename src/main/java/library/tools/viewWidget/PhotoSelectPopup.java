/*
 * Inflates pop_photoselect and binds the caller's handler to it as the vm variable, then wires
 * only the cancel button and outside-tap dismissal here. A release above the camera view's top
 * edge closes the popup. On API 24 and later, showAsDropDown sets the height to the space between
 * the anchor's bottom and the display's bottom, as the other popups do.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;

import library.App.AppConfig;

public class PhotoSelectPopup extends PopupWindow {

	private Context context;
	private View contentView;
	private TextView cameraText;

	public PhotoSelectPopup(Context context, Object handler) {
		super(context);

		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.pop_photoselect, null);
		
		ViewDataBinding b = DataBindingUtil.bind(contentView);
		// Any other buttons in the layout reach the caller only through this binding, since no
		// click listeners for them are set in this class.
		b.setVariable(BR.vm, handler);
		
		cameraText = (TextView) contentView.findViewById(R.id.camera);
		
		//取消
		contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		setContentView(contentView);
		setWidth(AppConfig.screenWidth);
		setHeight(AppConfig.screenHeight);
		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.share_anim);
		setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		
		contentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The camera view's top edge is the line above which a released touch dismisses.
				final int top = cameraText.getTop();
				int y = (int) event.getY();
				int action = event.getAction();
				if (action == MotionEvent.ACTION_UP) {
					if (y < top) {
						dismiss();
					}
				}
				return true;
			}
		});
	}

	@Override
	public void showAsDropDown(View anchor) {
		// For example, a 2000-pixel display with an anchor bottom of 400 gives a 1600-pixel popup.
		if(Build.VERSION.SDK_INT >= 24){
			Rect rect = new Rect();
			anchor.getGlobalVisibleRect(rect);
			int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
			setHeight(h);
		}

		super.showAsDropDown(anchor);
	}
}
