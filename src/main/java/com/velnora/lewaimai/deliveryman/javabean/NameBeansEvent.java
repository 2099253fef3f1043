/*
 * Carries a list of NameBean items as a single event object.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class NameBeansEvent {
    public ArrayList<NameBean> nameBeans;
    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * this event and its getter.
     */
    public NameBeansEvent(ArrayList<NameBean> nameBeans) {
        this.nameBeans = nameBeans;
    }

    public ArrayList<NameBean> getNameBeans() {
        return nameBeans;
    }

    public void setNameBeans(ArrayList<NameBean> nameBeans) {
        this.nameBeans = nameBeans;
    }
}
