/*
 * Builds two 13-by-13 tables of doubles, dlat and dlon, in the constructor: every cell is first
 * set to -1, then a scattered set of cells is overwritten with fixed values. M_DLAT and M_DLON
 * then read one cell by row and column. A result of -1 marks a cell with no stored value, and only
 * the constructor ever writes to the tables.
 */
package renvomex.nimble.coordconvert.table;

//Costanti, coefficienti e strutture                                     
//===========================================================================  
public class TableCorrection {

  /**
   * Each instance fills its own pair of tables; the inner braces only open a nested block that
   * scopes the loop variables.
   */
  public TableCorrection() {
    {
      int i, j;
      int row, col;

      // Both bounds equal the array size of 13; a larger value would throw
      // ArrayIndexOutOfBoundsException in the loop.
      row = 13;
      col = 13;
      for (i = 0; i < row; i++) 
      {
        for (j = 0; j < col; j++) 
        {
          // Without this reset, unset cells would read Java's default 0.0, so -1 is what lets a
          // reader tell an empty cell from a stored value.
          dlat[i][j] = -1;
          dlon[i][j] = -1;
          
        }

      }

      // Stored values use rows and columns 1 to 12 only, so row 0 and column 0 always stay -1; for
      // example dlat[5][1] becomes 6.5 while dlat[1][1] keeps -1.
      dlat[5][1] = 6.5;
      dlat[6][1] = 6.5;
      dlat[7][1] = 6.45;
      dlat[8][1] = 6.35;
      dlat[9][1] = 6.27;
      dlat[5][2] = 6.5;
      dlat[6][2] = 6.47;
      dlat[7][2] = 6.4;
      dlat[8][2] = 6.34;
      dlat[9][2] = 6.25;
      dlat[10][2] = 6.15;
      dlat[2][3] = 5.8;
      dlat[3][3] = 5.8;
      dlat[6][3] = 6.4;
      dlat[7][3] = 6.35;
      dlat[8][3] = 6.2;
      dlat[9][3] = 6.15;
      dlat[10][3] = 6.1;
      dlat[11][3] = 6.0;
      dlat[2][4] = 5.8;
      dlat[3][4] = 5.83;
      dlat[9][4] = 6.05;
      dlat[10][4] = 6.0;
      dlat[11][4] = 6.0;
      dlat[2][5] = 5.85;
      dlat[3][5] = 5.88;
      dlat[6][5] = 6.0;
      dlat[7][5] = 6.05;
      dlat[8][5] = 6.05;
      dlat[9][5] = 6.0;
      dlat[10][5] = 6.0;
      dlat[11][5] = 6.0;
      dlat[12][5] = 6.0;
      dlat[2][6] = 5.9;
      dlat[3][6] = 5.95;
      dlat[5][6] = 6.0;
      dlat[6][6] = 6.0;
      dlat[7][6] = 6.0;
      dlat[8][6] = 6.0;
      dlat[9][6] = 6.0;
      dlat[10][6] = 6.0;
      dlat[11][6] = 5.95;
      dlat[4][7] = 5.95;
      dlat[5][7] = 5.95;
      dlat[6][7] = 5.94;
      dlat[7][7] = 5.94;
      dlat[8][7] = 5.92;
      dlat[1][8] = 5.9;
      dlat[2][8] = 5.9;
      dlat[3][8] = 5.9;
      dlat[4][8] = 5.9;
      dlat[5][8] = 5.88;
      dlat[6][8] = 5.85;
      dlat[7][8] = 5.84;
      dlat[1][9] = 5.9;
      dlat[2][9] = 5.87;
      dlat[3][9] = 5.84;
      dlat[4][9] = 5.83;
      dlat[5][9] = 5.8;
      dlat[6][9] = 5.75;
      dlat[1][10] = 5.88;
      dlat[2][10] = 5.83;
      dlat[3][10] = 5.77;
      dlat[4][10] = 5.73;
      dlat[5][10] = 5.68;
      dlat[6][10] = 5.65;
      dlat[7][10] = 5.6;
      dlat[1][11] = 5.86;
      dlat[2][11] = 5.8;
      dlat[3][11] = 5.74;
      dlat[4][11] = 5.65;
      dlat[5][11] = 5.6;
      dlat[6][11] = 5.53;
      dlat[7][11] = 5.5;
      dlat[4][12] = 5.6;
      dlat[5][12] = 5.55;
      dlat[6][12] = 5.5;
      /*----------------------------------------------------------------*/
      /*                           DLON                                 */
      /*----------------------------------------------------------------*/

      dlon[5][1] = 2.4;
      // Together with the line just above, dlon receives values at exactly the same cells as dlat,
      // so for any index pair both getters return either -1 or a stored value.
      dlon[6][1] = 2.4;
      dlon[7][1] = 2.3;
      dlon[8][1] = 2.3;
      dlon[9][1] = 2.3;
      dlon[5][2] = 2.5;
      dlon[6][2] = 2.45;
      dlon[7][2] = 2.35;
      dlon[8][2] = 2.34;
      dlon[9][2] = 2.3;
      dlon[10][2] = 2.3;
      dlon[2][3] = 2.2;
      dlon[3][3] = 2.26;
      dlon[6][3] = 2.5;
      dlon[7][3] = 2.44;
      dlon[8][3] = 2.4;
      dlon[9][3] = 2.35;
      dlon[10][3] = 2.35;
      dlon[11][3] = 2.4;
      dlon[2][4] = 2.16;
      dlon[3][4] = 2.3;
      dlon[9][4] = 2.44;
      dlon[10][4] = 2.49;
      dlon[11][4] = 2.65;
      dlon[2][5] = 2.1;
      dlon[3][5] = 2.25;
      dlon[6][5] = 2.5;
      dlon[7][5] = 2.5;
      dlon[8][5] = 2.5;
      dlon[9][5] = 2.5;
      dlon[10][5] = 2.6;
      dlon[11][5] = 2.7;
      dlon[12][5] = 2.85;
      dlon[2][6] = 2.1;
      dlon[3][6] = 2.25;
      dlon[5][6] = 2.46;
      dlon[6][6] = 2.52;
      dlon[7][6] = 2.53;
      dlon[8][6] = 2.56;
      dlon[9][6] = 2.6;
      dlon[10][6] = 2.65;
      dlon[11][6] = 2.7;
      dlon[4][7] = 2.43;
      dlon[5][7] = 2.5;
      dlon[6][7] = 2.53;
      dlon[7][7] = 2.56;
      dlon[8][7] = 2.58;
      dlon[1][8] = 2.2;
      dlon[2][8] = 2.3;
      dlon[3][8] = 2.42;
      dlon[4][8] = 2.5;
      dlon[5][8] = 2.54;
      dlon[6][8] = 2.6;
      dlon[7][8] = 2.62;
      dlon[1][9] = 2.3;
      dlon[2][9] = 2.4;
      dlon[3][9] = 2.5;
      dlon[4][9] = 2.55;
      dlon[5][9] = 2.6;
      dlon[6][9] = 2.65;
      dlon[1][10] = 2.3;
      dlon[2][10] = 2.5;
      dlon[3][10] = 2.6;
      dlon[4][10] = 2.61;
      dlon[5][10] = 2.66;
      dlon[6][10] = 2.75;
      dlon[7][10] = 2.85;
      dlon[1][11] = 2.4;
      dlon[2][11] = 2.55;
      dlon[3][11] = 2.64;
      dlon[4][11] = 2.67;
      dlon[5][11] = 2.7;
      dlon[6][11] = 2.8;
      dlon[7][11] = 2.9;
      dlon[4][12] = 2.7;
      dlon[5][12] = 2.8;
      dlon[6][12] = 2.9;
    }
  }

  /**
   * Returns the raw cell with no range check: M_DLAT(7, 3) gives 6.35, M_DLAT(0, 0) gives -1, and
   * an index outside 0 to 12 throws ArrayIndexOutOfBoundsException.
   */
  public double M_DLAT(int i, int j) {
    return dlat[i][j];
  }

  /**
   * Works like M_DLAT on the other table: M_DLON(7, 3) gives 2.44.
   */
  public double M_DLON(int i, int j) {
    return dlon[i][j];
  }

  /**
   * Although declared last, these initializers run before the constructor body, so both arrays
   * exist when the loop fills them.
   */
  private double[][] dlat = new double[13][13],
      dlon = new double[13][13];

}
