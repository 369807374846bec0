package cn.calvafen.indexlist.entity;

/**
 * An item that can be put in an index list; its index field is turned into pinyin to sort and
 * group it.
 */
public interface Indexable {

    String getIndexField();
}
