/*
 * Checks that status codes 1 to 7 map to their labels in order, and that code 8, one past them,
 * gives an empty label.
 */
package com.dalvinex.lemon.ui.huitou.invest.dto;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** SmallInvestment.getState: the label of each project status code. */
public class SmallInvestmentTest {

    @Test
    public void stateNamesEachStatusAndNothingForOthers() {
        String[] names = {"即将上线", "项目预告", "正在募集", "募集截止", "募集完毕", "正在还款", "还款完毕", ""};
        SmallInvestment investment = new SmallInvestment();
        // names has 8 entries, so the loop covers codes 1 to 8.
        for (int status = 1; status <= names.length; status++) {
            investment.setProject_status(String.valueOf(status));
            assertEquals(names[status - 1], investment.getState());
        }
    }
}
