package com.game.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticLuaHelperTest {

	@Test
	public void eachTypeReachesItsMobilerStatsCall() {
		// The two setters take a bare number string rather than JSON.
		StatisticLuaHelper.log("setDataVersion", "3");
		StatisticLuaHelper.log("setCurrentLevel", "12");
		// Traced here, 'true' and 'TRUE' become true and 'no' becomes false, while playTime is
		// given as the JSON number 95.
		StatisticLuaHelper.log("logLevelEnd", "{'levelId':'3','isNormalLevel':'true','isWin':'no','playTime':95,'isItemUsed':'TRUE'}");
		StatisticLuaHelper.log("logItemGet", "{'level':1,'itemId':2,'count':3,'source':4}");
		StatisticLuaHelper.log("logItemUse", "{'level':1,'itemId':2,'count':3}");
		StatisticLuaHelper.log("logCrystalGet", "{'level':1,'currencyId':2,'count':3,'source':4}");
		StatisticLuaHelper.log("logCrystalCost", "{'level':1,'currencyId':2,'count':3,'target':5}");
		StatisticLuaHelper.log("logCustomNumberEvent", "{'level':1,'category':2,'action':3,'eventValue':4}");
		StatisticLuaHelper.log("logCustomCountEvent", "{'level':1,'category':2,'eventValue':4}");
		StatisticLuaHelper.log("logReachLevelTotalTime", "{'level':1,'totalTimeInSec':600}");
		// Some type names differ from their calls: logCrystalGet maps to currencyGet, and
		// logCrystalCost maps to currencyUse, which takes the target.
		assertEquals(List.of("setDataVersion [3]", "setCurrentLevel [12]",
				"levelEnd [3, true, false, 95, true]", "itemGet [1, 2, 3, 4]", "itemUse [1, 2, 3]",
				"currencyGet [1, 2, 3, 4]", "currencyUse [1, 2, 3, 5]", "customNumberEvent [1, 2, 3, 4]",
				"customCountEventWithValue [1, 2, 4]", "reachLevelTotalTime [1, 600]"),
				Logged.by("MobilerStats"));
	}

	@Test
	public void aMissingKeyThrowsAndAnUnknownTypeReachesNothing() {
		// Without itemId, parsing the missing value throws NumberFormatException before
		// MobilerStats is called.
		assertThrows(NumberFormatException.class,
				() -> StatisticLuaHelper.log("logItemUse", "{'level':1,'count':3}"));
		StatisticLuaHelper.log("logUnknown", "{'level':1}");
		// The log is empty because neither the throwing call nor the unknown type reached
		// MobilerStats.
		assertTrue(Logged.by("MobilerStats").isEmpty());
	}
}
