/*
 * SAX callback that turns province, city and district start tags into the model tree. It keeps the
 * latest province and city as the parents for the tags that follow. Only start tags are handled,
 * so nesting comes from document order alone. getDataList() returns the live list, which is
 * complete once parsing has ended.
 */
package library.tools.viewWidget.selectAddr.parser;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

import library.tools.viewWidget.selectAddr.model.CityModel;
import library.tools.viewWidget.selectAddr.model.DistrictModel;
import library.tools.viewWidget.selectAddr.model.ProvinceModel;

/**
 * Reads province_data.xml, shaped
 * {@code <root><province name=".."><city name=".."><district name=".." zipcode=".."/></city></province></root>},
 * into provinces holding their cities holding their districts, in document order.
 */
public class XmlParserHandler extends DefaultHandler {

    private final List<ProvinceModel> provinceList = new ArrayList<>();
    /**
     * Most recent province; a city tag that comes before any province finds this null and throws.
     */
    private ProvinceModel province;
    private CityModel city;

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("province".equals(qName)) {
            province = new ProvinceModel(attributes.getValue("name"));
            provinceList.add(province);
        } else if ("city".equals(qName)) {
            city = new CityModel(attributes.getValue("name"));
            province.getCityList().add(city);
        } else if ("district".equals(qName)) {
            city.getDistrictList().add(new DistrictModel(attributes.getValue("name"), attributes.getValue("zipcode")));
        }
    }
}
