/*
 * Location source abstraction implemented by GaodeLocation, whose listener type it reuses.
 */
package com.braridex.yirongma.Location;

/**
 * 定位：开始、停止，结果交给 OnLocationFinish
 */
public interface LocationWrapper {

    void startLocation();

    void stopLocation();

    void setOnLocationFinishListener(GaodeLocation.OnLocationFinish listener);
}
