package com.bralevo.xiaoyexb.utils;

import android.content.Context;

import com.bralevo.xiaoyexb.bean.OneBjPaimingBean;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * 导出班级排名 .xls：首行列头（姓名/状态/成绩/分数），之后每个学生一行
 */
public class ExcelUtil {

    private static final String[] STATES = {"", "出勤", "请假", "缺勤", "未排班", "暂停中"};

    /**
     * 新建只有列头的表格文件
     */
    public static void initExcel(String filePath, String sheetName, String[] columns) {
        WritableWorkbook workbook = null;
        try {
            workbook = Workbook.createWorkbook(new File(filePath));
            WritableSheet sheet = workbook.createSheet(sheetName, 0);
            WritableCellFormat headFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD));
            for (int i = 0; i < columns.length; i++) {
                sheet.addCell(new Label(i, 0, columns[i], headFormat));
            }
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(workbook);
        }
    }

    /**
     * 在列头之后写入排名行（OneBjPaimingBean.RankListBean）
     */
    public static <T> void writeObjListToExcel(List<T> objList, String filePath, Context context) {
        if (objList == null || objList.isEmpty()) {
            return;
        }
        WritableWorkbook workbook = null;
        try {
            File file = new File(filePath);
            Workbook old = Workbook.getWorkbook(file);
            workbook = Workbook.createWorkbook(file, old);
            old.close();
            WritableSheet sheet = workbook.getSheet(0);
            for (int i = 0; i < objList.size(); i++) {
                OneBjPaimingBean.RankListBean bean = (OneBjPaimingBean.RankListBean) objList.get(i);
                int type = bean.getType();
                sheet.addCell(new Label(0, i + 1, bean.getName()));
                sheet.addCell(new Label(1, i + 1, type > 0 && type < STATES.length ? STATES[type] : ""));
                sheet.addCell(new Label(2, i + 1, text(bean.getTimes())));
                sheet.addCell(new Label(3, i + 1, text(bean.getScore())));
            }
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(workbook);
        }
    }

    private static String text(BigDecimal value) {
        return value == null ? "" : StringUtil.subZeroAndDot(value.toPlainString());
    }

    private static void close(WritableWorkbook workbook) {
        if (workbook != null) {
            try {
                workbook.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
