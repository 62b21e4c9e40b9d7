/*
 * Gson fills these public fields from the JSON body by matching field names.
 */
package model;

// xiapp.json
public class AppInfo {
    public String name;
    public String version;
}
