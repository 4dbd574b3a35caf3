/*
 * Checks how LawItem builds displayTitle from JSON. The year of promulgationDate wins over
 * effectiveDate, effectiveDate is used when it is the only date, a title that already ends with
 * its year in brackets is not given it twice, and a law with no dates keeps its bare title.
 */
package app.law;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LawItemTest {
    @Test
    public void displayTitleAddsYearOnceFromPromulgationOrEffectiveDate() throws Exception {
        assertEquals("民法典（2020）", LawItem.fromJson(new JSONObject("{\"title\":\"民法典\",\"promulgationDate\":\"2020-05-28\",\"effectiveDate\":\"2021-01-01\"}")).displayTitle);
        assertEquals("刑法（1997）", LawItem.fromJson(new JSONObject("{\"title\":\"刑法\",\"effectiveDate\":\"1997-10-01\"}")).displayTitle);
        assertEquals("劳动法（2018）", LawItem.fromJson(new JSONObject("{\"title\":\"劳动法（2018）\",\"promulgationDate\":\"2018-12-29\"}")).displayTitle);
        assertEquals("宪法", LawItem.fromJson(new JSONObject("{\"title\":\"宪法\"}")).displayTitle);
    }
}
