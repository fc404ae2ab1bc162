/*
 * Formats numbers with the default locale's grouping and rounds doubles through BigDecimal to a
 * given number of decimal places.
 */
package universal.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class NumberUtil {
	
	public static String getCommaNumber(double amt, int dec)  {
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(dec);
		return nf.format(amt);
		
	}
	public static String getCommaNumber(int amt)  {
		NumberFormat nf = NumberFormat.getInstance();
		return nf.format(amt);
		
	}
	// mode: 1 = round down, 2 = round half up, 3 = round up; any other mode yields 0
	public static double decimalScale(double decimal, int loc, int mode){
		BigDecimal ret = null;
		// Uses the double's exact binary value, so 2.675 with loc 2 and mode 2 gives 2.67, because
		// 2.675 is stored slightly below itself.
		BigDecimal bd = new BigDecimal(decimal);
		
		if(mode == 1){
			ret = bd.setScale(loc, RoundingMode.DOWN);
		}else if(mode == 2){
			ret = bd.setScale(loc, RoundingMode.HALF_UP);
		}else if(mode == 3){
			ret = bd.setScale(loc, RoundingMode.UP);
		}
		return (ret != null) ? ret.doubleValue() : 0;
	}
	
}
