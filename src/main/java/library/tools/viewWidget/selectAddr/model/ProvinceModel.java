/*
 * A named province whose city list starts empty and is filled in place through getCityList(); the
 * list object itself is never replaced.
 */
package library.tools.viewWidget.selectAddr.model;

import java.util.ArrayList;
import java.util.List;

public class ProvinceModel {

    private final String name;
    private final List<CityModel> cityList = new ArrayList<>();

    public ProvinceModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }
}
