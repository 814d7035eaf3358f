/*
 * Declares an empty model class with no fields or methods.
 */
package com.brisavan.chaukabara.Model;

public class LevelModel {
}
