package cn.calvafen.indexlist.index;

import cn.calvafen.indexlist.entity.IndexEntry;

import java.util.Comparator;

public class IndexComparators {

    /**
     * Index titles in alphabetical order, with "#" (names that do not start with a letter) last.
     */
    public static Comparator<String> titleComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if (o1.equals(o2)) {
                    return 0;
                }
                if ("#".equals(o1)) {
                    return 1;
                }
                if ("#".equals(o2)) {
                    return -1;
                }
                return o1.compareTo(o2);
            }
        };
    }

    /**
     * Entries of one group ordered by their pinyin.
     */
    public static <T> Comparator<IndexEntry<T>> entryComparator() {
        return new Comparator<IndexEntry<T>>() {
            @Override
            public int compare(IndexEntry<T> o1, IndexEntry<T> o2) {
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        };
    }
}
