package com.teldeza.eightlivetvallchannels.sdk;

import com.teldeza.eightlivetvallchannels.Exit.AllHotAppDataBens;

/**
 * One promoted app of the server's record; its keys are those of AllHotAppDataBens.
 */
public class CrossPlatformDatum extends AllHotAppDataBens {
}
