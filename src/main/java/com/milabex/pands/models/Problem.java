/*
 * Immutable row of the problems table, built by DBHandler.getProblemes and read by MainActivity to
 * label list rows.
 */
package com.milabex.pands.models;

public class Problem {
    private int id;
    private String titre;
    private String date;
    /**
     * 0 for unsolved, which is the table default; 1 makes MainActivity show the solution.
     */
    private int typeprob;
    /**
     * Null until a solution is saved for this problem.
     */
    private String solution;

    public Problem(int id, String titre, String date, int typeprob, String solution) {
        this.id = id;
        this.titre = titre;
        this.date = date;
        this.typeprob = typeprob;
        this.solution = solution;
    }

    public int getId() {
        return id;
    }

    public String getTitre() {
        return titre;
    }

    public String getDate() {
        return date;
    }

    public int getTypeprob() {
        return typeprob;
    }

    public String getSolution() {
        return solution;
    }
}
