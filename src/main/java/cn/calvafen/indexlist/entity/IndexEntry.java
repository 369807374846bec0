package cn.calvafen.indexlist.entity;

/**
 * One row of an index list: a title row (indexTitle, no data) or an item row carrying its data.
 */
public class IndexEntry<T> {

    private String indexTitle;
    private String pinyin;
    private String index;
    private int itemType;
    private T data;

    public String getIndexTitle() {
        return indexTitle;
    }

    public void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
