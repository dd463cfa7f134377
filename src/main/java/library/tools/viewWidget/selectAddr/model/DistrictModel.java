/*
 * An immutable name and code pair for one district; both values are stored exactly as given, null
 * included.
 */
package library.tools.viewWidget.selectAddr.model;

public class DistrictModel {

    private final String name;
    private final String code;

    public DistrictModel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    /**
     * The district's zip code.
     */
    public String getCode() {
        return code;
    }
}
