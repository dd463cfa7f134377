/*
 * A named city whose district list starts empty and is filled in place through the list that
 * getDistrictList() returns; the list itself is never replaced.
 */
package library.tools.viewWidget.selectAddr.model;

import java.util.ArrayList;
import java.util.List;

public class CityModel {

    private final String name;
    private final List<DistrictModel> districtList = new ArrayList<>();

    public CityModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }
}
