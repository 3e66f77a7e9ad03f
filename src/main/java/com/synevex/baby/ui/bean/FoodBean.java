/*
 * Holds one item's three display strings, set once by the constructor in order; ItemChooseListener
 * copies them into tvName1 to tvName3 as the banner page changes.
 */
package com.synevex.baby.ui.bean;

/**
 * The three names of one study item: pinyin, Chinese and English.
 */
public class FoodBean {

    public String name1;
    public String name2;
    public String name3;

    public FoodBean(String name1, String name2, String name3) {
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getName3() {
        return name3;
    }
}
