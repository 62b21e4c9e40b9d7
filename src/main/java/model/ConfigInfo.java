package model;

// xi.json
public class ConfigInfo {
    /** True turns the banner off. */
    public boolean adsDisabled;
}
