/*
 * Gson maps the class list JSON into these fields; toString returns the title, which ArrayAdapter
 * shows as each row's text.
 */
package model;

import java.util.List;

// xiclasses.json
public class ClassInfoList {
    public List<ClassInfo> classes;

    public static class ClassInfo {
        public String title;
        public int page;

        @Override
        public String toString() {
            return title;
        }
    }
}
