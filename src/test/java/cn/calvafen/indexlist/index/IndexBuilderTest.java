/*
 * Checks that IndexBuilder files a city whose name is only a space under the "#" title, placed
 * after the letter titles.
 */
package cn.calvafen.indexlist.index;

import static org.junit.Assert.assertEquals;

import com.zalterix.rental.operator.module.data.bean.CityBean;

import java.util.List;

import org.junit.Test;

/** Building the index of a city list. */
public class IndexBuilderTest {

    @Test
    public void aCityWithABlankNameIsIndexedUnderHash() {
        IndexBuilder.IndexResult<CityBean> result = IndexBuilder.buildIndex(List.of(new CityBean("1", "北京"), new CityBean("2", " ")));

        assertEquals(List.of("B", "#"), result.getTitles());
        // The entries interleave title rows, whose data is null, with data rows, so entry 0 is the
        // "B" title and entry 1 holds the first city.
        assertEquals("北京", result.getEntities().get(1).getData().getName());
    }
}
