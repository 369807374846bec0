/*
 * Turns a list of Indexable items into one flat list for an alphabetical index. Each item's index
 * field is converted to lowercase pinyin and bucketed under its first letter, or "#" when that is
 * not a letter. Buckets live in a TreeMap ordered by IndexComparators.titleComparator. Each bucket
 * is emitted as a title entry followed by its items, sorted with entryComparator. The result also
 * records where each title sits in the flat list, so a caller can jump to a section.
 */
package cn.calvafen.indexlist.index;

import cn.calvafen.indexlist.entity.Indexable;
import cn.calvafen.indexlist.entity.IndexEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IndexBuilder {

    /**
     * 标题实体构造
     * @param title 标题显示字符
     * @param index 构造标题的名称, 即根据IndexEntry#index的排序用的
     * @param <T> Indexable
     */
    public static <T extends Indexable> IndexEntry<T> createTitleEntry(String title, String index) {
        IndexEntry<T> entry = new IndexEntry<>();
        entry.setIndexTitle(title);
        // The title text is stored as its own pinyin without conversion, so a title "A" carries
        // pinyin "A".
        entry.setPinyin(title);
        entry.setIndex(index);
        entry.setItemType(2000000); //默认给标题一个比较大的数字
        return entry;
    }

    /**
     * 内容实体构造
     * @param item 需要加入列表中的内容
     * @param <T> Indexable
     */
    public static <T extends Indexable> IndexEntry<T> createItemEntry(T item){
        IndexEntry<T> entry = new IndexEntry<>();

        //将IndexField转换为Pinyin
        String pinyin = PinyinUtils.toPinyin(item.getIndexField());
        //获取转换拼音的第一个字符，并进行大写
        String title = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
        //如果不是字母则显示#
        if (!PinyinUtils.isLetters(title)) {
            // Example: "Zhang" gives pinyin "zhang" and the title "Z"; "3M" gives "3", which fails
            // isLetters and becomes "#". Empty pinyin goes straight to "#", so substring is never
            // called on an empty string.
            title = "#";
        }
        entry.setPinyin(pinyin);
        entry.setData(item);
        entry.setIndexTitle(title);
        // The index is the same letter as the title, matching the index that buildIndex gives this
        // bucket's title entry.
        entry.setIndex(title);
        return entry;
    }

    /**
     * 将全部内容实体进行分类，完成内容分类
     * @param items 需要加入索引列表的内容
     * @param <T> Indexable
     */
    public static <T extends Indexable> IndexResult<T> buildIndex(List<T> items){
        IndexResult<T> result = new IndexResult<>();

        //按索引标题分组
        TreeMap<String, List<IndexEntry<T>>> indexEntryTreeMap = new TreeMap<>(IndexComparators.titleComparator());
        IndexEntry<T> item;
        for (int i = 0; i < items.size(); i++) {
            item = createItemEntry(items.get(i));
            // The first item with a new letter creates that bucket's list. Later items are
            // appended in input order until the bucket is sorted below. An empty input list
            // produces an empty result.
            if (indexEntryTreeMap.containsKey(item.getIndexTitle())) {
                indexEntryTreeMap.get(item.getIndexTitle()).add(item);
            } else {
                List<IndexEntry<T>> tmpList = new ArrayList<>();
                tmpList.add(item);
                indexEntryTreeMap.put(item.getIndexTitle(), tmpList);
            }
        }

        String key;
        IndexEntry<T> entry;
        // TreeMap iteration yields keys in titleComparator order, so sections come out in that
        // order.
        for (Iterator<String> iterator = indexEntryTreeMap.keySet().iterator(); iterator.hasNext(); ) {
            key = iterator.next();
            //缓存标题
            entry = createTitleEntry(key, key);
            result.getTitles().add(key);
            result.getEntities().add(entry);
            // Records the slot of the title just added. Example: bucket A with 3 items puts A at 0
            // and its items at 1 to 3, so the next title B is mapped to 4.
            result.getTitleIndexes().put(key, result.getEntities().size() - 1);

            //对分类中的所有数据进行排序
            List<IndexEntry<T>> itemList = indexEntryTreeMap.get(key);
            // Sorts the bucket list in place before all of its items are appended after their
            // title.
            Collections.sort(itemList, IndexComparators.entryComparator());
            result.getEntities().addAll(itemList);
        }
        return result;
    }

    /**
     * entities is the flat list of titles and items, titles holds the section letters in order,
     * and titleIndexes maps each letter to its slot in entities. The getters return the live
     * collections, so changes made by a caller alter the result itself.
     */
    public static class IndexResult<T> {
        private List<IndexEntry<T>> entities = new ArrayList<>();
        private List<String> titles = new ArrayList<>();
        private Map<String, Integer> titleIndexes = new HashMap<>();

        public List<IndexEntry<T>> getEntities() {
            return entities;
        }

        public List<String> getTitles() {
            return titles;
        }

        public Map<String, Integer> getTitleIndexes() {
            return titleIndexes;
        }

    }
}
