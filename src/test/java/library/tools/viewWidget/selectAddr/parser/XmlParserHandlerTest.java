/*
 * Parses the bundled province_data.xml asset with a SAX parser that drives XmlParserHandler, then
 * walks the provinces, cities and districts it collected. The test fails on any level that is
 * empty, or on any entry that lacks a name or a district code. Robolectric supplies the
 * application whose assets are opened.
 */
package library.tools.viewWidget.selectAddr.parser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import library.tools.viewWidget.selectAddr.model.CityModel;
import library.tools.viewWidget.selectAddr.model.DistrictModel;
import library.tools.viewWidget.selectAddr.model.ProvinceModel;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class XmlParserHandlerTest {

    /**
     * The address picker takes the first city and district of each entry, so every province needs
     * cities and every city districts, each with a name (and districts a zip code).
     */
    @Test
    public void readsEveryProvinceCityAndDistrictOfTheAsset() throws Exception {
        XmlParserHandler handler = new XmlParserHandler();
        InputStream in = RuntimeEnvironment.getApplication().getAssets().open("province_data.xml");
        // parse runs the handler's callbacks over the whole stream before returning, so
        // getDataList below is read only once the tree is complete.
        SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
        in.close();

        List<ProvinceModel> provinces = handler.getDataList();
        assertFalse(provinces.isEmpty());
        for (ProvinceModel province : provinces) {
            assertFalse(province.getName().isEmpty());
            // The province name is the failure message, so a failing run names the province that
            // has no cities.
            assertFalse(province.getName(), province.getCityList().isEmpty());
            for (CityModel city : province.getCityList()) {
                assertFalse(city.getName().isEmpty());
                assertFalse(city.getName(), city.getDistrictList().isEmpty());
                for (DistrictModel district : city.getDistrictList()) {
                    assertFalse(district.getName().isEmpty());
                    // The district name is the failure message, so a district with an empty code
                    // is named in the failure.
                    assertFalse(district.getName(), district.getCode().isEmpty());
                }
            }
        }
    }
}
