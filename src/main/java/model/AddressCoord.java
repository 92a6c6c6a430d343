/*
 * Plain public fields with no checks. The numbers start at 0 and the strings start as null until
 * assigned.
 */
package model;

/** A saved place: its coordinates, the name the user gave it and its address. */
public class AddressCoord {
    public int id;
    public double lat;
    public double lng;
    public String addressName;
    public String savedAddress;
}
