/*
 * Declares a Room database whose one abstract method hands out the address coordinate DAO.
 */
package com.renviren.android.coinidentifier.app.gpstimeaddresscoord.database;

import androidx.room.RoomDatabase;
import app.database.address.AddressCoordDao;

public abstract class GpsDatabase  extends RoomDatabase {
    public abstract AddressCoordDao addressDao();


}
