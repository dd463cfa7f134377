/*
 * Shows a full-screen popup with three linked wheels for picking a province, a city and a
 * district, all read once from the province_data.xml asset while the popup is built.
 * loadProvinceData parses that asset with SAX into a province name array and three maps: province
 * to city names, city to district names, and district name to code. The wheels draw from these.
 * Turning the province wheel refills the city wheel and, through updateCities, the district wheel,
 * while turning the city wheel refills only the district wheel. After every wheel change the
 * listener gets the three current names, and the save button hands the clicked view to the
 * listener before closing.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welretra.ccpark.BR;
import com.welretra.ccpark.R;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import library.App.AppConfig;
import library.tools.viewWidget.selectAddr.OnWheelChangedListener;
import library.tools.viewWidget.selectAddr.WheelView;
import library.tools.viewWidget.selectAddr.adapter.ArrayWheelAdapter;
import library.tools.viewWidget.selectAddr.model.CityModel;
import library.tools.viewWidget.selectAddr.model.DistrictModel;
import library.tools.viewWidget.selectAddr.model.ProvinceModel;
import library.tools.viewWidget.selectAddr.parser.XmlParserHandler;

public class AddressPickerPopup extends PopupWindow implements OnWheelChangedListener {

	private Context context;
	private View contentView;
	private AddressSelectListener listener;
	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView districtWheel;
	private View addressLayout;
	private TextView saveText;
	private TextView cancelText;

	protected String[] provinces;
	/**
	 * Keyed by name, so two provinces with the same name share one entry, and the one parsed later
	 * overwrites the earlier; the same holds for cities in cityToDistricts.
	 */
	protected Map<String, String[]> provinceToCities = new HashMap<>();
	protected Map<String, String[]> cityToDistricts = new HashMap<>();
	protected Map<String, String> districtCodes = new HashMap<>();

	protected String selectedProvince;
	protected String selectedCity;
	/**
	 * These start as empty strings rather than null and keep those values if loadProvinceData
	 * finds no first city.
	 */
	protected String selectedDistrict = "";
	protected String selectedCode = "";

	public AddressPickerPopup(Context context, Object handler, int vResID, AddressSelectListener listener) {
		super(context);

		this.listener = listener;
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(vResID, null);

		// Exposes handler to the layout's data-binding expressions as the vm variable.
		ViewDataBinding b = DataBindingUtil.bind(contentView);
		b.setVariable(BR.vm, handler);

		// 地址选择布局
		addressLayout = contentView.findViewById(R.id.popAddrLayout);
		saveText = (TextView) contentView.findViewById(R.id.save);
		cancelText = (TextView) contentView.findViewById(R.id.cancletv);

		// Order matters here: the wheels must be found before listeners are attached and before
		// initWheels fills them.
		bindWheels(contentView);
		setUpListener(this);
		// initWheels runs loadProvinceData, which already calls listener.onAddressSelected, so
		// listener must be assigned above before this call.
		initWheels();

		setContentView(contentView);
		setWidth(AppConfig.screenWidth);
		setHeight(AppConfig.screenHeight);
		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.share_anim);
		setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));

		contentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Lifting a finger above the top edge of popAddrLayout closes the popup. For
				// example, with a top of 900 a release at y 400 dismisses and one at y 1000 does
				// not. Returning true for every event keeps the gesture coming, so ACTION_UP is
				// delivered after the DOWN.
				final int top = addressLayout.getTop();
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

		saveText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Save reports only the clicked view, because the chosen names were already
				// delivered through onAddressSelected as the wheels moved.
				listener.setSave(v);
				dismiss();
			}
		});

		cancelText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Binds views
	 */
	private void bindWheels(View parent) {
		provinceWheel = (WheelView) parent.findViewById(R.id.id_province);
		cityWheel = (WheelView) parent.findViewById(R.id.id_city);
		districtWheel = (WheelView) parent.findViewById(R.id.id_district);
	}

	/**
	 * Set up listeners
	 */
	private void setUpListener(OnWheelChangedListener wvChangeListener) {
		provinceWheel.addChangingListener(wvChangeListener);
		cityWheel.addChangingListener(wvChangeListener);
		districtWheel.addChangingListener(wvChangeListener);
	}

	/**
	 * Init views
	 */
	private void initWheels() {
		// This must run first, since it fills provinces and the maps that the adapter and
		// updateCities read.
		loadProvinceData();

		ArrayWheelAdapter<String> provinceAdapter = new ArrayWheelAdapter<>(context, provinces);
		provinceWheel.setViewAdapter(provinceAdapter);

		// 显示5个item
		provinceWheel.setVisibleItems(5);
		cityWheel.setVisibleItems(5);
		districtWheel.setVisibleItems(5);

		// Sets selectedProvince and selectedCity from the wheels' current items, replacing the
		// first-entry values loadProvinceData picked.
		updateCities();
		updateDistricts();

	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Identity checks decide which wheel changed, and a province change cascades down to
		// districts through updateCities.
		if (wheel == provinceWheel) {
			updateCities();
		} else if (wheel == cityWheel) {
			updateDistricts();
		} else if (wheel == districtWheel) {
			// newValue indexes the district names of the city last set by updateDistricts, and the
			// code is then looked up by district name.
			selectedDistrict = cityToDistricts.get(selectedCity)[newValue];
			selectedCode = districtCodes.get(selectedDistrict);
		}
		// Fires for every change on any wheel with whatever the three names are now.
		listener.onAddressSelected(selectedProvince, selectedCity, selectedDistrict);
		
	}

	/**
	 * Updates the district wheel
	 */
	private void updateDistricts() {
		// The city wheel's position is read against the current province's city list, so
		// selectedProvince must already be set; after updateCities resets the wheel to 0, this is
		// that province's first city.
		int pCurrent = cityWheel.getCurrentItem();
		selectedCity = provinceToCities.get(selectedProvince)[pCurrent];

		String[] cities = cityToDistricts.get(selectedCity);
		// A city with no districts, or with no map entry at all (such as the empty placeholder
		// city from updateCities), still gets a one-item wheel holding an empty string, so
		// cities[0] below exists.
		if (cities == null || cities.length == 0) {
			cities = new String[] { "" };
		}

		ArrayWheelAdapter<String> cityAdapter = new ArrayWheelAdapter<>(context, cities);
		districtWheel.setViewAdapter(cityAdapter);
		districtWheel.setCurrentItem(0);
		selectedDistrict = cities[0];
	}

	/**
	 * Updates the city wheel
	 */
	private void updateCities() {
		int pCurrent = provinceWheel.getCurrentItem();
		selectedProvince = provinces[pCurrent];

		String[] cities = provinceToCities.get(selectedProvince);
		if (cities == null || cities.length == 0) {
			cities = new String[] { "" };
		}

		ArrayWheelAdapter<String> cityAdapter = new ArrayWheelAdapter<>(context, cities);
		cityWheel.setViewAdapter(cityAdapter);
		// Resetting to the first city before updateDistricts makes that method read city 0 of the
		// new province instead of keeping the index chosen under the previous province.
		cityWheel.setCurrentItem(0);
		updateDistricts();
	}

	protected void loadProvinceData() {
		AssetManager assetManager = context.getAssets();
		InputStream inputStream;
		try {
			// The asset is read and parsed synchronously during construction.
			inputStream = assetManager.open("province_data.xml");
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();

			XmlParserHandler XMLHandler = new XmlParserHandler();
			// The handler receives the SAX events, and its getDataList supplies the parsed
			// provinces afterwards.
			parser.parse(inputStream, XMLHandler);
			inputStream.close();
			List<ProvinceModel> provinceList = XMLHandler.getDataList();
			// The first province, its first city and that city's first district become the
			// starting selection. They are reported to the listener before the lookup tables are
			// built.
			if (provinceList != null && !provinceList.isEmpty()) {
				selectedProvince = provinceList.get(0).getName();
				List<CityModel> cityList = provinceList.get(0).getCityList();
				if (cityList != null && !cityList.isEmpty()) {
					selectedCity = cityList.get(0).getName();
					List<DistrictModel> districtList = cityList.get(0).getDistrictList();
					selectedDistrict = districtList.get(0).getName();
					selectedCode = districtList.get(0).getCode();
				}
			}
			
			
			listener.onAddressSelected(selectedProvince, selectedCity, selectedDistrict);
			// Each province name goes into provinces at its list index. Its city names, and each
			// city's district names, become map values in list order, which is the order the
			// wheels show.
			provinces = new String[provinceList.size()];
			for (int i = 0; i < provinceList.size(); i++) {
				// 遍历省份
				provinces[i] = provinceList.get(i).getName();
				List<CityModel> cityList = provinceList.get(i).getCityList();
				String[] cityNames = new String[cityList.size()];

				for (int j = 0; j < cityList.size(); j++) {
					// 遍历省份下城市
					cityNames[j] = cityList.get(j).getName();
					List<DistrictModel> districtList = cityList.get(j).getDistrictList();
					String[] distrinctNameArray = new String[districtList.size()];
					DistrictModel[] districtArray = new DistrictModel[districtList.size()];
					for (int k = 0; k < districtList.size(); k++) {
						// 遍历城市下区县
						DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getCode());
						// Keyed by district name alone, so same-named districts in different
						// cities end up with the code of the last one parsed.
						districtCodes.put(districtList.get(k).getName(), districtList.get(k).getCode());
						districtArray[k] = districtModel;
						distrinctNameArray[k] = districtModel.getName();
					}
					cityToDistricts.put(cityNames[j], distrinctNameArray);
				}
				provinceToCities.put(provinceList.get(i).getName(), cityNames);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * onAddressSelected gets the three current names each time any wheel moves and once while the
	 * data loads; setSave gets the clicked save view.
	 */
	public interface AddressSelectListener {
		void onAddressSelected(String province, String city, String district);
		void setSave(View view);
	}
}
