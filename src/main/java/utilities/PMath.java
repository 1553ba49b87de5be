package utilities;

import javax.annotation.Nonnegative;

public class PMath {

  private PMath() {
    //Only static methods in this class
  }

  /**
   * Returns true for 0 as well as for powers of two.
   */
  public static boolean isPowerOfTwo(@Nonnegative int number) {
    if ((number & (number - 1)) == 0)
      return true;

    return false;
  }

  /**
   * Functional method that returns max value of the given values.
   */
  public static double max(double... numbers) {
    // With no arguments the result is negative infinity; NaN inputs are never chosen.
    double res = Double.NEGATIVE_INFINITY;
    for(double num: numbers){
      if( res < num)
        res = num;
    }
    return res;
  }

}
