/*
 * Room access to the GpsTimeAddressCoord table: list rows newest id first, insert replacing
 * conflicting rows, and delete one row matching both id and name.
 */
package app.database.address;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import model.AddressCoord;

@Dao
public interface AddressCoordDao {
    @Query("select * from GpsTimeAddressCoord order by id desc")
    List<AddressCoord> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(AddressCoord... addressCoords);

    @Query("delete from GpsTimeAddressCoord where id = :id and addressName = :addressName " )
    void deleteByIdAndName(int id, String addressName);
}
