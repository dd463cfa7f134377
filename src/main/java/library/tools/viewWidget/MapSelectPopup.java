/*
 * Full-screen transparent popup offering three map choices plus cancel, with the park's address
 * and name filled in by setParkInfo. Each choice button closes the popup and then calls its
 * matching MapSelectListener method, so setListener must be called before any choice is tapped.
 * Lifting a finger above the guide panel also closes it. On API 24 and later, showAsDropDown
 * shrinks the height to the space below the anchor.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welretra.ccpark.R;

import library.App.AppConfig;

public class MapSelectPopup extends PopupWindow {

	private Context context;
	private View contentView;
	private RelativeLayout guideLayout; 
	private TextView gaodeText;
	private TextView baiduText;
	private TextView addressText;
	private TextView parkNameText;
	private MapSelectListener listener;

	public MapSelectPopup(Context context) {
		super(context);

		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.pop_mapselect, null);
		
		guideLayout = (RelativeLayout) contentView.findViewById(R.id.guide);
		gaodeText = (TextView) contentView.findViewById(R.id.gaode);
		baiduText = (TextView) contentView.findViewById(R.id.baidu);
		addressText = (TextView) contentView.findViewById(R.id.address);
		parkNameText = (TextView) contentView.findViewById(R.id.parkName);
		
		//取消
		contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		//选择高德地图
		contentView.findViewById(R.id.gaode).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses before notifying, so the popup is already closing when the listener
				// runs.
				dismiss();
				listener.onGaodeSelected();
			}
		});
		
		//选择百度地图
		contentView.findViewById(R.id.baidu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				listener.onBaiduSelected();
			}
		});
		
		//选择腾讯地图
        contentView.findViewById(R.id.tencent).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            	dismiss();
				listener.onTencentSelected();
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
				// A release above the top edge of the guide panel dismisses. Returning true for
				// every event keeps the gesture coming through to ACTION_UP.
				final int top = guideLayout.getTop();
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
		// On API 24 and later the height becomes the display height minus the anchor's bottom in
		// screen coordinates. For example, a 1920-pixel display with an anchor bottom of 300 gives
		// 1620, so the popup fills the area below the anchor.
		if(Build.VERSION.SDK_INT >= 24){
			Rect rect = new Rect();
			anchor.getGlobalVisibleRect(rect);
			int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
			setHeight(h);
		}

		super.showAsDropDown(anchor);
	}
	
	public void setListener(MapSelectListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Each view is set only when the layout supplied it, so missing ids are skipped silently.
	 */
	public void setParkInfo(String address, String parkName){
		if(addressText != null)
			addressText.setText(address);
		
		if(parkNameText != null)
			parkNameText.setText(parkName);
	}
	
	public interface MapSelectListener{
		public void onGaodeSelected();
		public void onBaiduSelected();
		public void onTencentSelected();
	}
}
