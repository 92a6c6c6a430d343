package com.renviren.android.coinidentifier.app.gpstimeaddresscoord.database;

import c1.t_2;
import app.database.address.AddressCoordDao;

/**
 * Subclasses supply the only DAO, which GpsDatabase_Impl creates lazily once per instance.
 */
public abstract class GpsDatabase  extends t_2 {
    public abstract AddressCoordDao addressDao();


}
