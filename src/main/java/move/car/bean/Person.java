package move.car.bean;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * One row of the brand list: the name, its pinyin (the sort key) and the letter it is filed under.
 */
public class Person {

    private String name;
    private String pinyin;
    private String headerWord;

    public Person(String name) {
        this.name = name;
        // Each Chinese character becomes its first reading without the tone number ("奥" gives
        // "ao4", kept as "ao"); other characters stay as they are. Lower case, so "audi" and
        // "奥迪" sort together.
        StringBuilder builder = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            if (readings == null || readings.length == 0) {
                builder.append(c);
            } else {
                builder.append(readings[0], 0, readings[0].length() - 1);
            }
        }
        pinyin = builder.toString().toLowerCase();
        char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        headerWord = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getHeaderWord() {
        return headerWord;
    }
}
